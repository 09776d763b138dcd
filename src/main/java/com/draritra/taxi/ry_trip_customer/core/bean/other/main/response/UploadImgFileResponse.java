/*
 * Upload result for one file. It is filled from JSON through the SerializedName keys and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel move the
 * seven fields in the same fixed order, so adding or reordering a field means changing both
 * together. getURL and getFullPath return normalized forms instead of the raw stored strings.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.lib_common.base.bean.BaseEntity;

import java.io.Serializable;

public class UploadImgFileResponse extends BaseEntity implements Parcelable, Serializable {

    @SerializedName("ID")
    private String mID = "";            //唯一标识
    @SerializedName("NewFileName")
    private String mNewFileName = "";  //保存到服务器上的文件名
    @SerializedName("OldFileName")
    private String mOldFileName = "";  //上传的文件名
    @SerializedName("URL")
    private String mURL = "";          //文件保存到服务器上的路径
    @SerializedName("FullPath")
    private String mFullPath = "";
    @SerializedName("Remark")
    private String mRemark = "";       //备注
    @SerializedName("Result")
    private int mResult;                 //结果

    /**
     * Reads the strings in exactly the order writeToParcel wrote them, with the int last.
     */
    public UploadImgFileResponse(Parcel in) {
        mID = in.readString();
        mNewFileName = in.readString();
        mOldFileName = in.readString();
        mURL = in.readString();
        mFullPath = in.readString();
        mRemark = in.readString();
        mResult = in.readInt();
    }

    public String getFullPath() {
        // An empty value gives the literal "none" instead of an empty string, so callers must test
        // for that marker.
        if (NullPointUtils.isEmpty(mFullPath)) {
            return "none";
        }
        // Turns backslashes into slashes, so a stored img\a.jpg comes back as img/a.jpg.
        return mFullPath.replace("\\", "/");
    }

    public String getID() {
        return mID;
    }

    public String getNewFileName() {
        return mNewFileName;
    }

    public String getOldFileName() {
        return mOldFileName;
    }

    public String getRemark() {
        return mRemark;
    }

    public int getResult() {
        return mResult;
    }

    public String getURL() {
        if (NullPointUtils.isEmpty(mURL)) {
            return "none";
        }
        // After the separators are normalized, one fixed host string in the URL is swapped for
        // another. setURL stores the raw value, so only this getter shows the rewrite.
        return mURL.replace("\\", "/")
                .replace("172.16.14.251", "203.0.113.10");
    }

    public void setFullPath(String fullPath) {
        this.mFullPath = fullPath;
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public void setNewFileName(String newFileName) {
        this.mNewFileName = newFileName;
    }

    public void setOldFileName(String oldFileName) {
        this.mOldFileName = oldFileName;
    }

    public void setRemark(String remark) {
        this.mRemark = remark;
    }

    public void setResult(int result) {
        this.mResult = result;
    }

    public void setURL(String URL) {
        this.mURL = URL;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the normalized getter values, followed by BaseEntity's own
        // text.
        return "UploadImgFileResponse{" +
                "mID='" + mID + '\'' +
                ", mNewFileName='" + mNewFileName + '\'' +
                ", mOldFileName='" + mOldFileName + '\'' +
                ", mURL='" + mURL + '\'' +
                ", mFullPath='" + mFullPath + '\'' +
                ", mRemark='" + mRemark + '\'' +
                ", mResult=" + mResult +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract that the Parcel constructor reads back.
        dest.writeString(this.mID);
        dest.writeString(this.mNewFileName);
        dest.writeString(this.mOldFileName);
        dest.writeString(this.mURL);
        dest.writeString(this.mFullPath);
        dest.writeString(this.mRemark);
        dest.writeInt(this.mResult);
    }

    /**
     * Parcel uses this to rebuild instances through the Parcel constructor and to size typed
     * arrays.
     */
    public static final Parcelable.Creator<UploadImgFileResponse> CREATOR = new Parcelable.Creator<UploadImgFileResponse>() {
        @Override
        public UploadImgFileResponse createFromParcel(Parcel source) {
            return new UploadImgFileResponse(source);
        }

        @Override
        public UploadImgFileResponse[] newArray(int size) {
            return new UploadImgFileResponse[size];
        }
    };
}
