/*
 * Carries a position together with a list of selected image and video rows, so both can be handed
 * over as one object. The list reference is stored as given, without a copy, so later changes to
 * that list show through getSelectImageVideoList.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.bean;

import java.util.ArrayList;

public class ImageVideoEvent {
    private int position;

    private ArrayList<FolderResp> selectImageVideoList;

    public ImageVideoEvent(int position, ArrayList<FolderResp> selectImageVideoList) {
        this.position = position;
        this.selectImageVideoList = selectImageVideoList;
    }


    public int getPosition() {
        return position;
    }

    public ArrayList<FolderResp> getSelectImageVideoList() {
        return selectImageVideoList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectImageVideoList(ArrayList<FolderResp> selectImageVideoList) {
        this.selectImageVideoList = selectImageVideoList;
    }
}
