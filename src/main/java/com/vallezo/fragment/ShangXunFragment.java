/*
 * Same card list as IndexFragment, for page id "shangxun".
 */
package com.vallezo.fragment;

/**
 * 商讯：与首页同样的列表，页面 shangxun
 */
public class ShangXunFragment extends IndexFragment {
    {
        mPageId = "shangxun";
    }
}
