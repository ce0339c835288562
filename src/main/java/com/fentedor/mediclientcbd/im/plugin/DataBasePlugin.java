/*
 * Chat input panel entry that opens a database picker screen and turns the returned selection into
 * link messages. onClick launches SelectDataBaseActivity with request code 2003. onActivityResult
 * accepts only an OK result with that code, a non-null intent and a callback, so results for other
 * plugins' codes are ignored. Each selected entry is then sent as its own link message.
 */
package com.fentedor.mediclientcbd.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;
import com.fentedor.mediclientcbd.ui.database.SelectDataBaseActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

import java.util.List;

public class DataBasePlugin implements IPluginModule{

    private static final int DATABSASE_CODE = 2003;
    private Context mContext;
    private ChatInputKeyBoard.InputViewCallback mInputViewCallback;

    public DataBasePlugin(Context context,ChatInputKeyBoard.InputViewCallback inputViewCallback){
        this.mContext = context;
        this.mInputViewCallback = inputViewCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four conditions must hold; a cancelled picker or a missing callback sends nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == DATABSASE_CODE && data != null && mInputViewCallback != null) {
            // The "data" extra is cast unchecked to a list of DataBaseListData, so the picker must
            // return that serializable type under this key.
            List<DataBaseListData> dataList = (List<DataBaseListData>) data.getSerializableExtra("data");
            if (dataList != null && !dataList.isEmpty()) {
                // Entries are sent one by one in list order. A null or empty list sends nothing.
                for (DataBaseListData databaseListData : dataList) {
                    mInputViewCallback.onSendLinkMessage(databaseListData.getTitle(), databaseListData.getShareContent(), databaseListData.getIcon(), databaseListData.getRouter());
                }
            }
        }

    }

    @Override
    public int obtainIcon() {
        return R.drawable.ic_action_database;
    }

    @Override
    public String obtainTile() {
        return CommonUtil.getString(R.string.database);
    }

    @Override
    public void onClick() {
        ActivityStartUtil.gotoActivityReSult(mContext, SelectDataBaseActivity.class,null,DATABSASE_CODE);
    }
}
