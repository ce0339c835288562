package common.rey.material.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/** Utility class to load font from external resource. */
public class TypefaceUtil {
    private static final String PREFIX_ASSET = "asset:";

    private TypefaceUtil() {
    }

    /**
     * Only "asset:" fonts are cached, keyed by the full prefixed name. Access is synchronized on
     * the map itself.
     */
    private static final HashMap<String, Typeface> sCachedFonts = new HashMap<>();
    /**
     * Create Typeface from a string resource.
     * @param context The current context.
     * @param fontName Font family name.
     * If prefixed by "asset:", the remain part of string is used to load font from assets. <br/>
     * For example, if fontFamily = "asset:roboto/Roboto-Regular.ttf" then font will be loaded
     * from assets/roboto/Roboto-Regular.ttf <br/>
     * If doesn't start with "asset:", the fontFamily is passed to Typeface.create(String, int)
     * @param style Font style bold or italic.
     * @return A Typeface object for this font family.
     */
    public static Typeface load(Context context, String fontName, int style)
    {
        // A null fontName falls through to Typeface.create, which accepts a null family.
        if(fontName != null && fontName.startsWith(PREFIX_ASSET))
        {
            synchronized (sCachedFonts)
            {
                try {
                    // Each asset is read once, and later calls return the same Typeface instance.
                    if(!sCachedFonts.containsKey(fontName))
                    {
                        // Strips the prefix, so "asset:roboto/Roboto-Regular.ttf" loads
                        // "roboto/Roboto-Regular.ttf". style is ignored for asset fonts.
                        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName.substring(PREFIX_ASSET.length()));
                        sCachedFonts.put(fontName, typeface);
                        return typeface;
                    }

                    return sCachedFonts.get(fontName);
                }
                catch (Exception ex)
                {}
            }
        }
        else
            return Typeface.create(fontName, style);
        // Reached only when loading an asset font throws. Nothing is cached then, so the next call
        // tries again.
        return Typeface.DEFAULT;
    }
}
