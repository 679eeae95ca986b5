package com.cyrorel.os;

/**
 * The dialog page activity of com.cyrorel.os2 under this package's name.
 */
public class DialogPageActivity extends com.cyrorel.os2.DialogPageActivity {
}
