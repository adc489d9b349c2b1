package com.seltaza.igas.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user.
 */
public class UserInfoEntity implements Parcelable {
    private String userId;
    private String userName;
    private String sex;
    private String signature;
    private String img;
    private String phone;

    public UserInfoEntity() {
    }

    protected UserInfoEntity(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        sex = in.readString();
        signature = in.readString();
        img = in.readString();
        phone = in.readString();
    }

    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel in) {
            return new UserInfoEntity(in);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(sex);
        dest.writeString(signature);
        dest.writeString(img);
        dest.writeString(phone);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
