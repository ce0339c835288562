package com.dalbebex.video.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbebex.video.player.databinding.LayoutRateItemBinding;
import com.dalbebex.video.player.databinding.LayoutRatePopBinding;
import com.dalbebex.video.player.player.IjkVideoView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The full controller with a definition switch: when the player has several definitions, the
 * definition button lists them and a choice plays that one from the same position.
 */
public class DefinitionController extends StandardVideoController {
    private String mCurrentDefinition;

    public DefinitionController(Context context) {
        this(context, null);
    }

    public DefinitionController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding.tvMultiRate.setVisibility(GONE);
        mBinding.tvMultiRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefinitions(v);
            }
        });
    }

    private LinkedHashMap<String, String> definitions() {
        return mMediaPlayer instanceof DefinitionMediaPlayerControl
                ? ((DefinitionMediaPlayerControl) mMediaPlayer).getDefinitionData() : null;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        if (playState == IjkVideoView.STATE_PREPARED) {
            LinkedHashMap<String, String> data = definitions();
            if (data != null && data.size() > 1) {
                if (mCurrentDefinition == null) {
                    mCurrentDefinition = data.keySet().iterator().next();
                }
                mBinding.tvMultiRate.setText(mCurrentDefinition);
                mBinding.tvMultiRate.setVisibility(VISIBLE);
            }
        }
    }

    private void showDefinitions(View anchor) {
        LinkedHashMap<String, String> data = definitions();
        if (data == null || data.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutRatePopBinding pop = LayoutRatePopBinding.inflate(inflater);
        final PopupWindow window = new PopupWindow(pop.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (final Map.Entry<String, String> entry : data.entrySet()) {
            TextView item = LayoutRateItemBinding.inflate(inflater, pop.getRoot(), true).getRoot();
            item.setText(entry.getKey());
            item.setSelected(entry.getKey().equals(mCurrentDefinition));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    if (!entry.getKey().equals(mCurrentDefinition)) {
                        mCurrentDefinition = entry.getKey();
                        mBinding.tvMultiRate.setText(mCurrentDefinition);
                        ((DefinitionMediaPlayerControl) mMediaPlayer).switchDefinition(entry.getValue());
                    }
                }
            });
        }
        window.showAsDropDown(anchor);
    }
}
