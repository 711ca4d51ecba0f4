package app.language;

import java.io.File;

import app.util.PathJoiner;

public abstract class RecordPaths {

    // 录音文件目录：<分隔符>record_audio<分隔符>
    public static final String RECORD_DIR;

    public static final int ONE = 1;
    public static final int TWO = 2;
    // The speech server chosen in the AI settings (0 follows the system language).
    public static final int SERVER_TYPE_CHINA = ONE;
    public static final int SERVER_TYPE_OTHER = TWO;

    static {
        StringBuilder builder = new StringBuilder();
        String separator = File.separator;
        // File.separator makes the path match the running platform, not a fixed slash.
        RECORD_DIR = PathJoiner.join(builder, separator, "record_audio", separator);
    }
}
