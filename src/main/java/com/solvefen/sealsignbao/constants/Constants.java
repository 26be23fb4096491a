package com.solvefen.sealsignbao.constants;

public class Constants {

    /**
     * Intent extra carrying a screen's input as JSON.
     */
    public static final String EXTRA_DATA = "extra_data";
}
