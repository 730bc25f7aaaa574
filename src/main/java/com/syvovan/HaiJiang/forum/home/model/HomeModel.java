package com.syvovan.HaiJiang.forum.home.model;

import com.syvovan.HaiJiang.core.base.model.BaseModel;

/**
 * Network model of the home and follow presenters: getDataForNet and upload come from BaseModel
 * (common parameters, base URL).
 */
public class HomeModel extends BaseModel {
}
