package com.snail.card.util;

import java.util.regex.Pattern;

public class CheckUsernamePasswordUtil {

    //6-12个字母/数字或下划线
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9_]{6,12}$");

    public static boolean getPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
