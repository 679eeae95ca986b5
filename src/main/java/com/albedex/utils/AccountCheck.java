/*
 * Validates account names and passwords on the client. It reports the first failed rule as a JSON
 * string with errorcode and errormsg, or "" when every rule passes. invalidAccount checks length,
 * allowed characters and the first character, then rejects a run of reserved prefixes, each tested
 * case-insensitively on a fixed-length leading slice. The two invalidPwd overloads apply the
 * password rules, and the three-argument one first adds a check against the old password.
 * getHttpError builds the reply, looking up the message text in resources by code.
 */
package com.albedex.utils;

import com.cyrorel.utils.ResUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有效帐号检查
 *
 */
public class AccountCheck {
    public static String invalidAccount(String account) {
        // Length must be 6 to 25, and null fails here too; the later substring(0, 5) calls rely on
        // this lower bound.
        if (account == null || account.length() < 6 || account.length() > 25) {
            return getHttpError("-10103");
        } else {
            String regex = "^[a-zA-Z0-9_]+$";
            Pattern P = Pattern.compile(regex);
            Matcher m = P.matcher(account);
            // Only letters, digits and underscore are allowed, and anything
            // CommonUtil.isValidEmail accepts is refused as well; both cases give -10101.
            if (m.matches() && !CommonUtil.isValidEmail(account)) {
                String regex1 = "^[^a-zA-Z]$";
                Pattern P1 = Pattern.compile(regex1);
                // A first character that is not a letter, such as a digit or underscore, gives
                // -10102.
                Matcher m1 = P1.matcher(account.substring(0, 1));
                if (m1.matches()) {
                    return getHttpError("-10102");
                } else {
                    // Matched against exactly 5 chars, the trailing star still needs the fifth to
                    // be U, so this is the prefix gardatra in any case, e.g. GardaTra123.
                    String regex2 = "^[Ww][Oo][Nn][Ii][Uu]*$";
                    Pattern P2 = Pattern.compile(regex2);
                    // The pattern ends in U*, but on a five-char slice it matches only its exact
                    // five letters, with case ignored; the next check works the same way with its
                    // own five letters.
                    Matcher m2 = P2.matcher(account.substring(0, 5));
                    if (m2.matches()) {
                        return getHttpError("-10104");
                    }else {
                        String regex3 = "^[Ss][Nn][Aa][Ii][Ll]*$";
                        Pattern P3 = Pattern.compile(regex3);
                        Matcher m3 = P3.matcher(account.substring(0, 5));
                        if (m3.matches()) {
                            return getHttpError("-10105");
                        }else {
                            String regex5 = "^[Ww][Nn]*$";
                            Pattern P5 = Pattern.compile(regex5);
                            // On a two-char slice this matches only W followed by N in any case,
                            // so wn_user gives -10109; the next check does the same for G then M.
                            Matcher m5 = P5.matcher(account.substring(0, 2));
                            if (m5.matches()) {
                                return getHttpError("-10109");
                            }else {
                                String regex7 = "^[Gg][Mm]*$";
                                Pattern P7 = Pattern.compile(regex7);
                                Matcher m7 = P7.matcher(account.substring(0, 2));
                                if (m7.matches()) {
                                    return getHttpError("-10106");
                                }else {
                                    String regex8 = "^[Dd][Yy][Xx][Nn]*$";
                                    Pattern P8 = Pattern.compile(regex8);
                                    // Each of these four-char checks matches only its exact four
                                    // characters, with case ignored.
                                    Matcher m8 = P8.matcher(account.substring(0, 4));
                                    if (m8.matches()) {
                                        return getHttpError("-10108");
                                    } else {
                                        String reg = "^[Dd][1][Xx][Nn]*$";
                                        Pattern P9 = Pattern.compile(reg);
                                        Matcher m9 = P9.matcher(account.substring(0, 4));
                                        if (m9.matches()) {
                                            return getHttpError("-10111");
                                        }
                                        else {
                                            String reg2 = "^[Dd][Ii][Xx][Nn]*$";
                                            Pattern P10 = Pattern.compile(reg2);
                                            Matcher m10 = P10.matcher(account.substring(0, 4));
                                            if (m10.matches()) {
                                                return getHttpError("-10110");
                                            } else {
                                                String reg3 = "^[Dd][Ll][Xx][Nn]*$";
                                                Pattern P11 = Pattern.compile(reg3);
                                                Matcher m11 = P11.matcher(account.substring(0, 4));
                                                if (m11.matches()) {
                                                    return getHttpError("-10107");
                                                }
                                            }
                                        }
                                    }

                                }
                                // Reached when no reserved prefix matched, so the account passes.
                                return "";
                            }
                        }
                    }
                }
            } else {
                return getHttpError("-10101");
            }
        }
    }

    public static String invalidPwd(String account, String password) {
        // password must be non-null; the checks run in this order and the first failure wins, so
        // abc fails on length with -10202 before anything else is tested.
        if (password.length() < 6 || password.length() > 20) {
            return getHttpError("-10202");
        }
        String regex = "^[a-zA-Z0-9]+$";
        Pattern P = Pattern.compile(regex);
        Matcher m = P.matcher(password);
        if (m.matches() == false) {
            return getHttpError("-10201");
        }
        // isAscOrDesc is asked once with 1 and once with -1, and either hit gives -10204.
        if (CommonUtil.isAscOrDesc(password, 1) || CommonUtil.isAscOrDesc(password, -1)) {
            return getHttpError("-10204");
        }
        // account must be non-null; case is ignored, so password Abc123 for account abc123 fails.
        if (account.equalsIgnoreCase(password)) {
            return getHttpError("-10205");
        }
        if (CommonUtil.isSame(password)) {
            return getHttpError("-10203");
        }
        return "";
    }

    public static String invalidPwd(String account, String oldPassword, String newPassword) {
        // Old and new are compared, ignoring case, before any rule on the new password, so a
        // reused password reports -10206 even when it would also fail other rules.
        if (oldPassword.equalsIgnoreCase(newPassword)) {
            return getHttpError("-10206");
        }
        // On failure, the two-argument check runs a second time to return its message.
        if (!invalidPwd(account, newPassword).equals("")) {
            return invalidPwd(account, newPassword);
        }
        return "";
    }

    protected static String getHttpError(String error) {
        String key = error;
        // The minus sign is stripped only for the resource key, so "-10103" looks up error_10103
        // while errorcode stays "-10103"; error must be non-empty.
        if (error.substring(0, 1).equals("-")) {
            key = error.substring(1, error.length());
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put("errorcode", error);
            jo.put("errormsg", ResUtil.getString("error_" + key));
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned only when building the JSON fails.
        return "";
    }
}
