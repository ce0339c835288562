/*
 * Wraps a region name and prefix so the indexablerv library can index and sort it. The library
 * reads the name through getFieldIndexBy and hands back a pinyin string through
 * setFieldPinyinIndexBy.
 */
package com.fentedor.mediclientcbd.data;

import me.yokeyword.indexablerv.IndexableEntity;

public class RegionData implements IndexableEntity {
    private String cn_name;
    private String prefix;

    public RegionData(String cn_name, String prefix) {
        this.cn_name = cn_name;
        this.prefix = prefix;
    }

    /**
     * Null until the library or setPinyin fills it, because the constructor does not set it.
     */
    private String pinyin;

    public String getCn_name() {
        return cn_name;
    }

    @Override
    public String getFieldIndexBy() {
        return cn_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Writes into cn_name itself, so an index value set here replaces the name that getCn_name
        // returns.
        this.cn_name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
