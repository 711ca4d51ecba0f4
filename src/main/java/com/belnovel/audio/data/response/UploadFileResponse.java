package com.belnovel.audio.data.response;

/**
 * Reply of {@code uploadPicture}: where the server keeps the uploaded file.
 */
public class UploadFileResponse extends CommonResponse<UploadFileResponse.UploadFileData> {

    public static class UploadFileData {
        private String path;

        public String getPath() {
            return path;
        }

        @Override
        public String toString() {
            return "UploadFileData{path=" + path + "}";
        }
    }
}
