/*
 * Wraps TagData as a list section entity, built either as a titled header or as an item holding
 * one tag.
 */
package com.fentedor.mediclientcbd.ui.tag;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TagSectionData extends SectionEntity<TagData> {
    public TagSectionData(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TagSectionData(TagData section) {
        super(section);
    }
}
