package com.caldetec.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The URLs of the files an upload stored, in the order they were sent.
 */
public class UploadResponse extends CommonResponse {

    @SerializedName("image_array")
    private List<String> imageArray;

    public List<String> getImageArray() {
        return imageArray;
    }
}
