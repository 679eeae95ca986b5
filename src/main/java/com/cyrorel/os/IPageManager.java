package com.cyrorel.os;

/**
 * The page manager interface of com.cyrorel.os2 under this package's name.
 */
public interface IPageManager extends com.cyrorel.os2.IPageManager {
}
