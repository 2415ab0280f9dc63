package cn.solrelin.entertainment.smartsudoku;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
