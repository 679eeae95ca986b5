package com.cyrorel.os;

/**
 * The page interface of com.cyrorel.os2 under this package's name.
 */
public interface IPage extends com.cyrorel.os2.IPage {
    IPageManager getPageManager();
}
