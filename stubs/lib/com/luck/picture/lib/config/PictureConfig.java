// Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib.config): the request code and
// the option values the app passes to the selection chain.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code of a pick; the app also writes it as the literal 188. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int LUBAN_COMPRESS_MODE = 2;

    private PictureConfig() {
    }
}
