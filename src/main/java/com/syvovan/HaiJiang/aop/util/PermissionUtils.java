/*
 * Static helpers behind the permission framework. They check whether permissions are granted, read
 * grant-result arrays, request missing permissions from an Activity or support Fragment, open a
 * manufacturer-specific settings screen, and reflectively invoke annotated callback methods. Two
 * static tables, filled once in the static block, drive this. One maps a permission name to the
 * minimum SDK level where it exists, so hasPermission treats a permission absent on older devices
 * as granted. The other maps a lower-cased manufacturer name to the IMenu class used by goToMenu.
 * invokAnnotation is what PermissionAspect's callback uses to fire the @PermissionCancel and
 * @PermissionDenied handlers.
 */
package com.syvovan.HaiJiang.aop.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;

import com.syvovan.HaiJiang.aop.menu.Default;
import com.syvovan.HaiJiang.aop.menu.HUAWEI;
import com.syvovan.HaiJiang.aop.menu.LETV;
import com.syvovan.HaiJiang.aop.menu.LG;
import com.syvovan.HaiJiang.aop.menu.MEIZU;
import com.syvovan.HaiJiang.aop.menu.OPPO;
import com.syvovan.HaiJiang.aop.menu.SAMSUNG;
import com.syvovan.HaiJiang.aop.menu.SONY;
import com.syvovan.HaiJiang.aop.menu.VIVO;
import com.syvovan.HaiJiang.aop.menu.XIAOMI;
import com.syvovan.HaiJiang.aop.menu.base.IMenu;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 权限工具类
 */
public class PermissionUtils {
    public static final int DEFAULT_REQUEST_CODE = 180099476;// 默认权限请求码
    public static final int PERMISSION_REQUEST_CODE = 16;//权限请求码
    public static final int PERMISSION_SETTING_REQ_CODE = 0x1000;//跳转到setting界面的请求码
    /**
     * Minimum SDK level for each permission name; a permission that is not listed is assumed to
     * exist on every level.
     */
    private static SimpleArrayMap<String, Integer> MIN_SDK_PERMISSIONS;
    private static final String MANUFACTURER_DEFAULT = "Default";// 默认（用默认的方法）
    // 手机权限设置页面的跳转适配
    public final static String MANUFACTURER_HUAWEI = "huawei";
    public final static String MANUFACTURER_MEIZU = "meizu";
    public final static String MANUFACTURER_XIAOMI = "xiaomi";
    public final static String MANUFACTURER_SONY = "sony";
    public final static String MANUFACTURER_OPPO = "oppo";
    public final static String MANUFACTURER_ZTE = "zte";
    public final static String MANUFACTURER_YULONG = "yulong";
    public final static String MANUFACTURER_LG = "lg";
    public final static String MANUFACTURER_LETV = "letv";
    public final static String MANUFACTURER_LENOVO = "lenovo";
    public final static String MANUFACTURER_VIVO = "vivo";// (跳转到设置界面)
    public final static String MANUFACTURER_SAMSUNG = "samsung";

    /**
     * Keyed by lower-cased manufacturer name; zte, yulong and lenovo are declared above but get no
     * entry, so they fall back to the Default class.
     */
    private static HashMap<String, Class<? extends IMenu>> permissionMenu = new HashMap<>();

    // 判断版本做适配
    static {
        // The initial capacity of 8 matches the eight entries put below.
        MIN_SDK_PERMISSIONS = new SimpleArrayMap<String, Integer>(8);
        MIN_SDK_PERMISSIONS.put("com.android.voicemail.permission.ADD_VOICEMAIL", 14);
        MIN_SDK_PERMISSIONS.put("android.permission.BODY_SENSORS", 20);
        MIN_SDK_PERMISSIONS.put("android.permission.READ_CALL_LOG", 16);
        MIN_SDK_PERMISSIONS.put("android.permission.READ_EXTERNAL_STORAGE", 16);
        MIN_SDK_PERMISSIONS.put("android.permission.USE_SIP", 9);
        MIN_SDK_PERMISSIONS.put("android.permission.WRITE_CALL_LOG", 16);
        MIN_SDK_PERMISSIONS.put("android.permission.SYSTEM_ALERT_WINDOW", 23);
        MIN_SDK_PERMISSIONS.put("android.permission.WRITE_SETTINGS", 23);

        permissionMenu.put(MANUFACTURER_DEFAULT, Default.class);
        permissionMenu.put(MANUFACTURER_OPPO, OPPO.class);
        permissionMenu.put(MANUFACTURER_VIVO, VIVO.class);
        permissionMenu.put(MANUFACTURER_SONY, SONY.class);
        permissionMenu.put(MANUFACTURER_XIAOMI, XIAOMI.class);
        permissionMenu.put(MANUFACTURER_HUAWEI, HUAWEI.class);
        permissionMenu.put(MANUFACTURER_MEIZU, MEIZU.class);
        permissionMenu.put(MANUFACTURER_LG, LG.class);
        permissionMenu.put(MANUFACTURER_LETV, LETV.class);
        permissionMenu.put(MANUFACTURER_SAMSUNG, SAMSUNG.class);
    }

    /// 通用权限校验部分的代码 ///

    /**
     * 判断所有的权限授权
     */
    public static boolean hasPermission(Context context, String... perms) {
        for (String perm : perms) {
            // A permission that does not exist on this SDK level is skipped, so WRITE_SETTINGS on
            // API 22 counts as granted; an empty perms array returns true.
            if (permissionExists(perm) && !hasSelfPermission(context, perm)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasSelfPermission(Context context, String perm) {
        try {
            // Any RuntimeException from the check is treated as not granted, not passed on to the
            // caller.
            return ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException t) {
            return false;
        }
    }

    // 判读当前sdk版本是否存在这个权限
    private static boolean permissionExists(String perm) {
        Integer minVersion = MIN_SDK_PERMISSIONS.get(perm);
        // Example: BODY_SENSORS maps to 20, so it does not exist on API 19 and exists on 20 and
        // above; an unlisted name gives null and counts as existing.
        return minVersion == null || Build.VERSION.SDK_INT >= minVersion;
    }

    /**
     * 验证指定的权限是否已被授予
     */
    public static boolean verifyPermission(Context context, int... grantResults) {
        /*
         * 必须至少有1个结果
         */
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        /*
         * 验证 只要有一个权限没有被授权，则直接返回 false
         */
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRequestPermissionRationale(@NonNull Activity host, @NonNull String... perms) {
        for (String perm : perms) {
            // Returns true as soon as any one permission needs a rationale; an empty perms array
            // gives false.
            boolean rational = ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
            if (rational) {
                return true;
            }
        }
        return false;
    }

    /// 权限框架的搭建（动态权限检查（同意或拒绝），回调 ///

    /**
     * 被调用的方法被注解 并符合过滤器 就直接调用
     * @param object 传入对象，可以通过反射获取它的所有方法
     * @param annotation 注解
     * @param iPermissionLinstener 回调，过滤器
     */
    public static void invokAnnotation(Object object, Class annotation, IPermissionLinstener iPermissionLinstener) {
        // Only methods declared directly on the object's runtime class are searched, private ones
        // included, so annotated methods inherited from a superclass are not found; a null object
        // throws NullPointerException.
        Class clazz = object.getClass();
        Method[] methods = clazz.getDeclaredMethods();
        if (methods == null) return;
        for (Method method : methods) {
            if (method.isAnnotationPresent(annotation)) {
                // 如果 iPermissionLinstener != null ,那么需要过滤通过（根据那个requestCode）
                if (iPermissionLinstener == null || iPermissionLinstener.hasPerMission(method)) {
                    // Needed so that private handler methods can be invoked.
                    method.setAccessible(true);
                    try {
                        // Called with no arguments, so handlers must take no parameters. An
                        // exception thrown inside a handler arrives wrapped in
                        // InvocationTargetException and is only printed, so the remaining methods
                        // are still tried.
                        method.invoke(object);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 跳转到权限打开界面 (Map方法，适配不同厂商的界面)
     * @param context
     */
    public static void goToMenu(Context context) {
        // 不同的厂商跳转不同的方法，具体看Class
        Class menu = permissionMenu.get(Build.MANUFACTURER.toLowerCase(Locale.ENGLISH));
        // The manufacturer is lower-cased with Locale.ENGLISH, so "Xiaomi" matches the "xiaomi"
        // key whatever the device locale is; an unknown manufacturer uses the Default entry.
        if (menu == null) {
            menu = permissionMenu.get(MANUFACTURER_DEFAULT);
        }
        try {
            // Creates a new IMenu per call through its no-argument constructor; any failure, in
            // reflection or in startActivity, is caught and printed.
            IMenu iMenu = (IMenu) menu.newInstance();
            Intent intent = iMenu.getMenuIntent(context);
            // A null Intent means the IMenu already started an activity itself, as VIVO does below
            // API 23, so nothing more is launched.
            if (intent == null) return;
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 封装权限请求通过数组
     * @param grantResults
     * @return
     */
    public static boolean verifyPermissions(@NonNull int[] grantResults) {
        // Same rule as verifyPermission, except that the array must be non-null: an empty array
        // gives false, and {GRANTED, DENIED} gives false because of the second entry.
        if (grantResults.length < 1) {
            return false;
        }
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个没有通过
                return false;
            }
        }
        return true;
    }



    /**
     * 检查权限，申请未授予的权限
     * @return 全部已授予时返回 true
     */
    @TargetApi(23)
    public static boolean checkPermissionArray(Object cxt, String[] permissionArray, int requestCode) {
        // Example: with three permissions of which one is missing, only that one is requested and
        // false is returned; the outcome then arrives through the host's
        // onRequestPermissionsResult.
        String[] needCheckArray = checkSelfPermissionArray(cxt, permissionArray);
        if (needCheckArray.length > 0) {
            requestPermissionsWrapper(cxt, needCheckArray, requestCode);
            return false;
        } else {
            return true;
        }
    }


    /**
     * 判断权限集合
     *
     * @param permissionArray -
     * @return 返回需要动态申请的权限
     */
    private static String[] checkSelfPermissionArray(Object cxt, String[] permissionArray) {
        ArrayList<String> needCheckArray = new ArrayList<>();
        for (String permission : permissionArray) {
            // Every check goes through checkSelfPermissionWrapper, which throws for anything other
            // than an Activity or support Fragment, so cxt must be one of those.
            if (!checkSelfPermissionWrapper(cxt, permission)) {
                needCheckArray.add(permission);
            }
        }

        // toArray fills the pre-sized array and returns it; when nothing is missing, the result
        // has length zero.
        String[] empty = new String[needCheckArray.size()];
        return needCheckArray.toArray(empty);

    }

    private static void requestPermissionsWrapper(Object cxt, String[] permissionArray, int requestCode) {
        // Only an Activity or a support-library Fragment is accepted; a platform
        // android.app.Fragment or any other object raises a RuntimeException.
        if (cxt instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) cxt, permissionArray, requestCode);
        } else if (cxt instanceof Fragment) {
            ((Fragment) cxt).requestPermissions(permissionArray, requestCode);
        } else {
            throw new RuntimeException("cxt is net a activity or fragment");
        }
    }

    @TargetApi(23)
    private static boolean checkSelfPermissionWrapper(Object cxt, String permission) {
        if (cxt instanceof Activity) {
            return ActivityCompat.checkSelfPermission((Activity) cxt, permission) == PackageManager.PERMISSION_GRANTED;
        } else if (cxt instanceof Fragment) {
            // A support Fragment is checked through its host activity, used as the Context.
            return ContextCompat.checkSelfPermission(((Fragment) cxt).getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            throw new RuntimeException("cxt is not a activity or fragment");
        }
    }
}
