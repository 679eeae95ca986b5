/*
 * Navigation a hosting activity offers its pages: install a first page, push new ones, pop back.
 */
package com.cyrorel.os2;

import android.os.Bundle;

public interface IPageManager {
    void setFirstPage(Class<?> pageClass);
    void setFirstPage(Class<?> pageClass, Bundle pageArgs);
    void forward(Class<?> pageClass);
    void forward(Class<?> pageClass, Bundle pageArgs);
    void backward();
    void backward(int step);
}
