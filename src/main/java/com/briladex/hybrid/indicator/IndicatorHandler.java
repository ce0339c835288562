package com.briladex.hybrid.indicator;

/**
 * Shows the bar while a page loads (0..99) and hides it once the page is complete (100).
 */
public class IndicatorHandler implements IndicatorController {
    private BaseIndicatorSpec mBaseIndicatorSpec;

    public static IndicatorHandler getInstance() {
        return new IndicatorHandler();
    }

    public IndicatorHandler inJectIndicator(BaseIndicatorSpec baseIndicatorSpec) {
        mBaseIndicatorSpec = baseIndicatorSpec;
        return this;
    }

    @Override
    public void progress(int newProgress) {
        if (mBaseIndicatorSpec == null) {
            return;
        }
        if (newProgress >= 100) {
            mBaseIndicatorSpec.setProgress(100);
            mBaseIndicatorSpec.hide();
        } else {
            mBaseIndicatorSpec.show();
            mBaseIndicatorSpec.setProgress(newProgress);
        }
    }

    /** The bar, or a silent one when the layout has none. */
    @Override
    public BaseIndicatorSpec offerIndicator() {
        if (mBaseIndicatorSpec != null) {
            return mBaseIndicatorSpec;
        }
        return new BaseIndicatorSpec() {
            @Override
            public void show() {
            }

            @Override
            public void hide() {
            }

            @Override
            public void setProgress(int newProgress) {
            }
        };
    }
}
