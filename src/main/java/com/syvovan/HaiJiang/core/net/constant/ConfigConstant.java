/*
 * Holds the service's root address and groups of integer request codes, one nested class per
 * feature area: login and sharing, publishing, the post feed and its comments, follows, the user
 * profile and the message center. Codes are distinct inside each group but repeat across groups,
 * such as 45 in Tag and User, or 24 to 29 in both Issue and Message. A code therefore identifies a
 * request only together with its group.
 */
package com.syvovan.HaiJiang.core.net.constant;

public class ConfigConstant {

    /**
     * Ends with a slash so relative endpoint paths can be appended as they are.
     */
    public static final String BASE_URL = "http://app-api.example/api/";


    /**
     * Login, home feed and sharing codes. GET_SHARE and GET_SHARE2 skip ahead to 45 and 47, the
     * same values as User.GET_RECEIVEEXPERIENCE and User.GET_GETSHARECONTENT.
     */
    public static class Tag {
        //        登录
        public static final int SEND_CODE = 1; //获取验证码
        public static final int LOGIN = 2;

        public static final int GET_HOME_DATA_RECOMMEND = 3;

        public static final int GET_SHARE = 45; // 获取分享
        public static final int GET_SHARE2 = 47;
    }

    /**
     * Publishing codes, forming the contiguous range 4 to 9.
     */
    public static class IssueTag {
        public static final int GET_PUB_STYLE = 4;//获取发布的类型和分类
        public static final int SEARCH_TAGS = 5; //根据输入词汇实时查询标签
        public static final int GET_HOT_TAGS = 6; //获取热门标签
        public static final int PUB_ISSUE = 7;//发布帖子
        public static final int UPLOAD_PIC = 8;//上传图片或文件
        public static final int GET_ISSUE_DETAIL = 9;//帖子详情
    }

    /**
     * Feed and post-interaction codes use 10 to 19 and 24 to 31, while the gap 20 to 23 is taken
     * by User.
     */
    public static class Issue {
        public static final int GET_BANNER = 10;
        public static final int GET_FIND_LIST = 11;
        public static final int GET_USER_LIST = 12;  //关注用户推荐数据
        public static final int GET_SUGGEST_TAG = 13; //获取标签推荐
        public static final int GET_ISSUE_LIST = 14;  //帖子列表

        public static final int SET_ISSUE_PRAISE = 15;  //设置点赞
        public static final int DEL_ISSUE_PRAISE = 16; //取消点赞

        public static final int SET_ISSUE_FOLLOW = 17; //关注人或标签
        public static final int DEL_ISSUE_FOLLOW = 18;  //取消关注人或标签

        public static final int GET_COMMENT_LIST = 19; //获取评论列表
        public static final int SET_COMMENT_PRAISE = 24; //设置点赞
        public static final int DEL_COMMENT_PRAISE = 25; //取消点赞

        public static final int GET_COMMENT_DETAIL_LIST = 26;//查询评论的回复列表
        public static final int SEND_ISSUE_COMMENT = 27; //发送评论或回复

        public static final int SET_ISSUE_COLLECTION = 28; // 收藏
        public static final int DEL_ISSUE_COLLECTION = 29; // 取消收藏

        public static final int DEL_ISSUE = 30;  //删除帖子

        public static final int REPORT_USER_OR_ISSUE = 31; //举报用户或帖子
    }

    /**
     * 关注相关
     */
    public static class Follow {
        /**
         * Codes 32 to 34 here equal User.GET_UPDATEUSERBIND, GET_UPLOADIMG_1 and GET_UPLOADIMG_2.
         */
        public static final int GET_MY_FOLLOW = 32; //获取我关注过的帖子列表
        public static final int GET_MY_FOLLOW_PEOPLE = 33; //获取我关注过的用户列表
        public static final int SET_ISSUE_NOTICE = 34; //关注后是否提醒
    }


    /**
     * 个人信息
     */

    public static class User {
        /**
         * User codes are not in declaration order: they run 20 to 23, then 32 to 47, then 50, and
         * finally 30 and 31.
         */
        public static final int GET_COLLECTION_DATA = 20; //获取评论，帖子，互动消息的数据
        public static final int GET_ISSUE_DATA = 21;//发布帖子中获取的一些数据
        public static final int GET_USERINFO_DATA = 22;//获取相关用户的个人信息
        public static final int GET_GETUSER_DATA = 23;//获取个人信息

        public static final int GET_UPDATEUSERBIND = 32;//设置绑定手机号
        public static final int GET_UPLOADIMG_1 = 33;//上传个人中心封面
        public static final int GET_UPLOADIMG_2 = 34;//上传个人中心头像
        public static final int GET_UPDATEUSER = 35;//更新用户
        public static final int GET_GETMYDYNAMICLIST = 36;//获取我的动态
        public static final int GET_GETMYCOLLECTIONLIST = 37;//获取我的收藏
        public static final int GET_DELMYDYNAMIC = 38;//删除我的动态
        public static final int GET_GETEXPERIENCE = 39;//获取体验课状态
        public static final int GET_FEEDBACKUSER = 40;//反馈
        public static final int GET_GETUSERNOTICE = 41;//获取通知设置状态
        public static final int GET_SETUSERNOTICE = 42;//设置用户通知
        public static final int GET_GETBLACKLIST = 43;//获取用户黑名单
        public static final int GET_BLACKUSER = 44;//拉黑用户或解除拉黑
        public static final int GET_RECEIVEEXPERIENCE = 45;//领取体验课
        public static final int GET_GETISBLACKUSER = 46;//获取是否被拉黑

        public static final int GET_GETSHARECONTENT = 47;//分享内容
        public static final int GET_APP = 50;

        /**
         * SEND_CODE here is 30, not the 1 used by Tag.SEND_CODE.
         */
        public static final int SEND_CODE = 30; //获取验证码
        public static final int GET_VERIFICATIONCODE = 31;

    }


    /**
     * 个人社交消息中心
     */
    public static class Message {
        /**
         * Message-center codes 24 to 29 overlap the Issue comment and collection codes with the
         * same numbers.
         */
        public static final int GET_GETUSERATLIST = 24;//获取@信息
        public static final int GET_GETCOMMENTNOTICELIST = 25;//评论通知
        public static final int GET_GETPRAISENOTICELIST = 26;//点赞
        public static final int GET_GETSYSNOTICELIST = 27;//系统通知
        public static final int GET_GETFOLLOWLIST = 28;//被关注
        public static final int GET_GETFANSLIST = 29;//好友
    }
}
