/*
 * Turns a raw response into a typed result by first reading a BaseBean envelope. Only a code of 0
 * leads to onSuccess. That call gets the raw text when T is String, or else the whole JSON parsed
 * as T. Other codes, and a body that parses to null, go to error.
 */
package com.syvovan.HaiJiang.core.net;

import android.util.Log;

import com.google.gson.Gson;
import com.syvovan.HaiJiang.core.base.BaseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

//软件逻辑层使用的方法，回传指定类型的对象
public abstract class ModelCallback<T> implements IRequestCallback{

    /**
     * Resolved on the first successful response and reused for later ones.
     */
    private Type type;

//    解析返回结果，code 为 0 时回调 onSuccess，否则回调 error
    @Override
    public void success(String result){
        Log.e("ModelCallback", "success: " + result );
        BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
        if (baseBean != null) {
            if (baseBean.getCode() == 0) {
                if (type == null) {
                    getGeneticClass(this);
                }
                if (type == String.class) {
                    onSuccess((T) result);
                } else {
                    onSuccess((T) new Gson().fromJson(result, type));
                }
            } else {
                Log.e("ModelCallback", "onError: " + result );
                error(baseBean.getCode(), baseBean.getMessage());
            }

        } else {
            Log.e("ModelCallback", "onError: 网络请求异常" );
            error(100, "网络请求异常");
        }
    }

    public abstract void onSuccess(T request);

//    获取想要的转化类型
    protected void getGeneticClass(Object object) {
        Type type = object.getClass().getGenericSuperclass();
        // This cast needs a subclass that names T concretely, e.g. new
        // ModelCallback<UserBean>(){}. Otherwise the generic superclass is not parameterized and
        // the cast throws.
        Type[] ts = ((ParameterizedType) type).getActualTypeArguments();
        if (ts.length == 0) {
            this.type = type;
        } else {
            this.type = ts[0];
        }
    }

//    错误回调
    @Override
    public void error(int code,String error) {
        // By default this only logs; subclasses override error to react to failures.
        Log.e("ModelCallback", "error:  "+code+"          " + error);
    }
}
