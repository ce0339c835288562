package v3;

/**
 * What ListMenuView takes as the source of its menu: the view only holds it (its setAdapter calls no member).
 */
public interface ListMenuAdapter {
}
