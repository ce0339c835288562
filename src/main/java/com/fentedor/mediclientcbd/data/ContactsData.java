/*
 * Holds one contact for an indexable contact list and can travel between Android components as a
 * Parcelable. The indexing library reads nickname through getFieldIndexBy and writes nickname and
 * pinyin back through the two setField…IndexBy methods. getSection maps a string to one uppercase
 * letter or "#" for grouping. writeToParcel and the Parcel constructor must handle fields in
 * exactly the same order, with a marker byte before the nullable id, and CREATOR connects that
 * constructor to Android's unparceling.
 */
package com.fentedor.mediclientcbd.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import me.yokeyword.indexablerv.IndexableEntity;

public class ContactsData implements IndexableEntity, Parcelable {
    /**
     * A nullable Long, so the parcel format writes a 0 or 1 byte before it to carry null through a
     * round trip.
     */
    private Long id;
    private String userId;
    private String nickname;
    private String portrait;
    private String roleName;
    private String roleColor;
    private String realname;
    private String gender;
    private String address;
    private String telephone;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    /**
     * Written both by setPinyin and by the indexing library through setFieldPinyinIndexBy.
     */
    private String pinyin;
    /**
     * Never written to the parcel, so it reads back as null after unparceling whatever it held
     * before.
     */
    private String sortLetters;
    private String router;
    private int imgId;
    private int status;
    private int count;
    /**
     * Parceled as a single byte: 1 for true, 0 for false.
     */
    private boolean icCheck;
    /**
     * Defaults: tags and searchStr start as empty strings, isShowTag as "0", and tagList as an
     * empty list. setTagList and the full constructor can replace that list with any reference.
     */
    private String tags="";
    private List<String> tagList=new ArrayList<>();
    private String isShowTag="0";
    private String searchStr="";

    /**
     * Reads fields in the exact order writeToParcel wrote them: imgId, router, the id marker and
     * id, the profile and location fields, icCheck as a byte, the three tag/search strings, and
     * finally tagList. Reordering one method without the other shifts every later field into the
     * wrong slot.
     */
    protected ContactsData(Parcel in) {
        imgId = in.readInt();
        router = in.readString();
        // A 0 marker means id was null when written; any other byte means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        userId = in.readString();
        nickname = in.readString();
        portrait = in.readString();
        count = in.readInt();
        pinyin = in.readString();
        status = in.readInt();
        roleName = in.readString();
        roleColor = in.readString();
        realname = in.readString();
        gender = in.readString();
        address = in.readString();
        telephone = in.readString();
        provinceId = in.readString();
        provinceName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        districtId = in.readString();
        districtName = in.readString();
        icCheck = in.readByte() != 0;
        tags=in.readString();
        isShowTag=in.readString();
        searchStr=in.readString();
        // readStringList fills a list it is handed, so a fresh empty list is supplied first.
        tagList = new ArrayList<>();
        in.readStringList(tagList);

    }

    /**
     * Returns the uppercased first character when it is an ASCII letter, and "#" for anything
     * else, including null or empty input. For example, "alice" gives "A", "Zed" gives "Z", and
     * both "9lives" and "" give "#". Only the first character is examined.
     */
    public String getSection(String var) {
        if ((TextUtils.isEmpty(var))) {
            return "#";
        } else {
            // substring(0, 1) cannot throw here, because null and empty input already returned "#"
            // above.
            String first = var.substring(0, 1);
            Pattern pattern = Pattern.compile("[a-zA-Z]");
            // matches() requires the whole one-character string to fit [a-zA-Z], so digits,
            // symbols and any non-ASCII character all fall through to "#".
            if (pattern.matcher(first).matches()) {
                return first.toUpperCase();
            } else {
                return "#";
            }
        }
    }

    /**
     * Android looks up this static field to rebuild instances. It delegates to the Parcel
     * constructor and allocates correctly typed arrays.
     */
    public static final Creator<ContactsData> CREATOR = new Creator<ContactsData>() {
        @Override
        public ContactsData createFromParcel(Parcel in) {
            return new ContactsData(in);
        }

        @Override
        public ContactsData[] newArray(int size) {
            return new ContactsData[size];
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor mirrors exactly. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imgId);
        dest.writeString(router);
        // Unboxing a null Long for writeLong would throw, so null is encoded as a single 0 byte,
        // and a present id as 1 followed by the long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(portrait);
        dest.writeInt(count);
        dest.writeString(pinyin);
        dest.writeInt(status);
        dest.writeString(roleName);
        dest.writeString(roleColor);
        dest.writeString(realname);
        dest.writeString(gender);
        dest.writeString(address);
        dest.writeString(telephone);
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeByte((byte) (icCheck ? 1 : 0));
        dest.writeString(tags);
        dest.writeString(isShowTag);
        dest.writeString(searchStr);
        dest.writeStringList(tagList);
    }

    public String getAddress() {
        return address;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCount() {
        return count;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    /**
     * Supplies nickname as the value the IndexableEntity library indexes contacts by.
     */
    @Override
    public String getFieldIndexBy() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public int getImgId() {
        return imgId;
    }

    public String getIsShowTag() {
        return isShowTag;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRealname() {
        return realname;
    }

    public String getRoleColor() {
        return roleColor;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRouter() {
        return router;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getTags() {
        return tags;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isIcCheck() {
        return icCheck;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * Reached through IndexableEntity and overwrites nickname, the same field getFieldIndexBy
     * returns.
     */
    @Override
    public void setFieldIndexBy(String s) {
        this.nickname = s;
    }

    /**
     * Stores pinyin handed in through IndexableEntity into the same field setPinyin and getPinyin
     * use.
     */
    @Override
    public void setFieldPinyinIndexBy(String s) {
        this.pinyin = s;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcCheck(boolean icCheck) {
        this.icCheck = icCheck;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setIsShowTag(String isShowTag) {
        this.isShowTag = isShowTag;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRoleColor(String roleColor) {
        this.roleColor = roleColor;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the given reference directly, so later changes to the caller's list show up here.
     * Passing null replaces the empty default.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * No-arg constructor: apart from the defaulted tag and search fields, every field starts as
     * null, 0 or false.
     */
    public ContactsData() {
    }

    /**
     * Sets the profile, location and tag fields only. imgId, router, count, status, pinyin,
     * sortLetters, icCheck, isShowTag and searchStr keep their defaults, so isShowTag stays "0"
     * and searchStr stays "".
     */
    public ContactsData(Long id, String userId, String nickname,
                        String portrait, String roleName, String roleColor,
                        String realname, String gender, String address, String telephone,
                        String provinceId, String provinceName, String cityId, String cityName,
                        String districtId, String districtName, String tags, List<String> tagList) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.portrait = portrait;
        this.roleName = roleName;
        this.roleColor = roleColor;
        this.realname = realname;
        this.gender = gender;
        this.address = address;
        this.telephone = telephone;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.districtId = districtId;
        this.districtName = districtName;
        this.tags=tags;
        this.tagList=tagList;
    }
}
