package com.selviro.ai.data.response;

/**
 * The reply to an upload: the path the file is served at.
 */
public class UploadFileResponse extends CommonResponse<UploadFileResponse.UploadFileData> {
    public static class UploadFileData {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
