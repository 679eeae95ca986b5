package com.cyrorel.os;

/**
 * The dialog page of com.cyrorel.os2 under this package's name.
 */
public class DialogPage extends com.cyrorel.os2.DialogPage {
}
