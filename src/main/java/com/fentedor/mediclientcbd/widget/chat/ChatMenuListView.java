/*
 * Shows the chat's extra-function plugins as pages of a banner, each page a grid of up to eight
 * entries. addMorePluginMenu builds the plugin list in a fixed order, adding two entries only when
 * the member cache allows referrals, and then pages it. A grid tap maps the banner page and grid
 * position back to a list index and calls that plugin's onClick. The tapped plugin is remembered
 * so the next activity result goes to it. Plugins that need conversation data are also kept in
 * fields and get the chat type and session id through setConversationMsg.
 */
package com.fentedor.mediclientcbd.widget.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.im.plugin.DataBasePlugin;
import com.fentedor.mediclientcbd.im.plugin.FilePlugin;
import com.fentedor.mediclientcbd.im.plugin.FormPlugin;
import com.fentedor.mediclientcbd.im.plugin.GoodsShelvesPlugin;
import com.fentedor.mediclientcbd.im.plugin.HealthArchivePlugin;
import com.fentedor.mediclientcbd.im.plugin.IPluginModule;
import com.fentedor.mediclientcbd.im.plugin.ImagePlugin;
import com.fentedor.mediclientcbd.im.plugin.LongRangeFormPlugin;
import com.fentedor.mediclientcbd.im.plugin.PhotographPlugin;
import com.fentedor.mediclientcbd.im.plugin.RedenvelopesPlugin;
import com.fentedor.mediclientcbd.im.plugin.ReferralPlugin;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMenuListAdapter;
import com.fentedor.mediclientcbd.widget.MGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择更多功能后的界面 列表显示.
 */

public class ChatMenuListView extends RelativeLayout implements AdapterView.OnItemClickListener {

    private Context mContext;
    protected View mView;
    /**
     * List order is display order: page p holds indexes 8p through 8p+7.
     */
    private List<IPluginModule> iPluginModules = new ArrayList<>();
    private BGABanner mBanner;
    /**
     * Plugin whose click is waiting for an activity result; it is cleared once that result is
     * delivered.
     */
    private IPluginModule mCurrentClickPlugin;
    private int curPage = 1;

    //需要会话信息的插件
    private RedenvelopesPlugin redenvelopesPlugin;
    private LongRangeFormPlugin formPlugin2;
    private HealthArchivePlugin healthArchivePlugin;
    private FormPlugin formPlugin;
    private GoodsShelvesPlugin shelvesPlugin;
    private int chatType;
    private String sessionId;


    public ChatMenuListView(Context context) {
        this(context, null);
    }

    public ChatMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.chat_bottom_menu_list, this);
        init();
    }

    private void init() {
        mBanner = (BGABanner) mView.findViewById(R.id.banner_menu_list);
    }

    /**
     * 获取 几个功能 View 集合
     *
     * @param list
     * @return
     */
    private View getGridView(List<IPluginModule> list) {
        // The page is inflated with a null parent and is attached later, when the banner gets its
        // data.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.chat_menu_grid_view, null);
        GridView gridView = (MGridView) layout.findViewById(R.id.gv_menu_list);

        ChatMenuListAdapter mLisetAdapter = new ChatMenuListAdapter(mContext, list);

        gridView.setAdapter(mLisetAdapter);
        // Every page grid shares this view as its click listener, so onItemClick must add the page
        // offset itself.
        gridView.setOnItemClickListener(this);
        return layout;
    }

    /**
     * 初始化 Banner view 适配器
     */
    private void initBanner() {
        // An empty list gives no pages and leaves the banner without data.
        if (iPluginModules == null || iPluginModules.isEmpty()) {
            return;
        }
        // The page count is rounded up: 10 plugins give 10 / 8 = 1 full page, and the remainder 2
        // adds a second page holding indexes 8 and 9.
        int pageSize = 8;
        int totalCount = iPluginModules.size();
        int pageTotalcount = totalCount / pageSize;
        int finalPageCount = totalCount % pageSize;
        if (finalPageCount > 0) {
            pageTotalcount += 1;
        }
        List<View> al = new ArrayList<>();

        // A single page gets the whole list; otherwise each page gets a subList view of eight
        // entries, with the last one ending at totalCount.
        if (pageTotalcount <= 1) {

            al.add(getGridView(iPluginModules));
        } else {
            for (int page = 0; page < pageTotalcount; page++) {
                if (page == pageTotalcount - 1) {

                    al.add(getGridView(iPluginModules.subList(page * pageSize, totalCount)));
                } else {
                    al.add(getGridView(iPluginModules.subList(page * pageSize, page * pageSize + pageSize)));
                }
            }
        }
        mBanner.setData(al);

    }

    /**
     * 添加 更多功能。
     */
    public void addMorePluginMenu(Context mContext, ChatInputKeyBoard.InputViewCallback inputViewCallback) {
        // Entries are appended, so the list grows with each call; ChatInputKeyBoard calls this
        // once, right after creating the menu.
        iPluginModules.add(new ImagePlugin(mContext, inputViewCallback));
        iPluginModules.add(new PhotographPlugin(mContext, inputViewCallback));
        redenvelopesPlugin = new RedenvelopesPlugin(mContext, inputViewCallback);
        iPluginModules.add(redenvelopesPlugin);
        shelvesPlugin = new GoodsShelvesPlugin(mContext, inputViewCallback);
        iPluginModules.add(shelvesPlugin);
        // The referral and long-range form entries appear only when the member cache reports the
        // referral function as enabled, which shifts every later entry by two.
        if (MemberCacheManager.getInstance().isShowReferralFunction()) {
            iPluginModules.add(new ReferralPlugin(mContext, inputViewCallback));
            formPlugin2 = new LongRangeFormPlugin(mContext, inputViewCallback);
            iPluginModules.add(formPlugin2);
        }
        formPlugin = new FormPlugin(mContext, inputViewCallback);
        iPluginModules.add(formPlugin);
        iPluginModules.add(new DataBasePlugin(mContext, inputViewCallback));
        iPluginModules.add(new FilePlugin(mContext, inputViewCallback));
        healthArchivePlugin = new HealthArchivePlugin(mContext, inputViewCallback);
        iPluginModules.add(healthArchivePlugin);
        initBanner();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid position is page-relative: position 1 on banner page 1 gives 1 * 8 + 1 = 9, the
        // tenth plugin.
        int curPosition = (mBanner.getCurrentItem()) * 8 + position;
        if (iPluginModules != null && iPluginModules.size() >= position) {
            mCurrentClickPlugin = iPluginModules.get(curPosition);
            if (mCurrentClickPlugin != null) {
                this.mCurrentClickPlugin.onClick();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the last clicked plugin once and the plugin is then forgotten; with
        // no plugin clicked, the result is ignored.
        if (mCurrentClickPlugin != null) {
            this.mCurrentClickPlugin.onActivityResult(requestCode, resultCode, data);
            mCurrentClickPlugin = null;
        }
    }

    public void setConversationMsg(int chatType, String sessionId) {
        this.chatType = chatType;
        this.sessionId = sessionId;
        // These fields are null until addMorePluginMenu runs, and formPlugin2 stays null without
        // referrals; the red packet and shelves plugins get the values even when sessionId is
        // empty.
        if (redenvelopesPlugin != null) {
            redenvelopesPlugin.setConversationMsg(chatType, sessionId);
        }
        if (shelvesPlugin != null) {
            shelvesPlugin.setConversationMsg(sessionId);
        }

        // The form, long-range form and health archive plugins get the values only when sessionId
        // is non-empty.
        if (formPlugin != null && !TextUtils.isEmpty(sessionId)) {
            formPlugin.setConversationMsg(chatType, sessionId);
        }
        if (formPlugin2 != null && !TextUtils.isEmpty(sessionId)) {
            formPlugin2.setConversationMsg(chatType, sessionId);
        }
        if (healthArchivePlugin != null && !TextUtils.isEmpty(sessionId)) {
            healthArchivePlugin.setConversationMsg(chatType, sessionId);
        }
    }
}
