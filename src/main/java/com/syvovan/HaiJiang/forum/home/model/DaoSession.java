/*
 * Gives one session its own set of the eleven DAOs, each backed by a private copy of the master's
 * DaoConfig with its own identity scope. The constructor works in three passes: it clones and
 * initialises every config, builds each DAO on its config and this session, then registers each
 * DAO against its entity class so AbstractDaoSession's generic calls can find the DAO for an
 * object. clear empties every identity scope at once, and the getters return the same DAO
 * instances for the whole life of the session. DaoMaster.newSession creates sessions and supplies
 * the config map.
 */
package com.syvovan.HaiJiang.forum.home.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.syvovan.HaiJiang.forum.like.model.FilesUrlDaoBean;
import com.syvovan.HaiJiang.forum.like.model.FilesUrlDaoBeanDao;
import com.syvovan.HaiJiang.forum.like.model.FollowDaoBean;
import com.syvovan.HaiJiang.forum.like.model.FollowDaoBeanDao;
import com.syvovan.HaiJiang.forum.sociality.model.FriendDaoBean;
import com.syvovan.HaiJiang.forum.sociality.model.FriendDaoBeanDao;
import com.syvovan.HaiJiang.forum.user.model.entity.UserDaoBean;
import com.syvovan.HaiJiang.forum.user.model.entity.UserDaoBeanDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per table, each holding this session's identity scope, which clear() empties.
     */
    private final DaoConfig bannerBeanDaoConfig;
    private final DaoConfig commentDetailBeanDaoConfig;
    private final DaoConfig commentImageBeanDaoConfig;
    private final DaoConfig commentTagsBeanDaoConfig;
    private final DaoConfig findClassBeanDaoConfig;
    private final DaoConfig findDaoBeanDaoConfig;
    private final DaoConfig tuijianBeanDaoConfig;
    private final DaoConfig filesUrlDaoBeanDaoConfig;
    private final DaoConfig followDaoBeanDaoConfig;
    private final DaoConfig friendDaoBeanDaoConfig;
    private final DaoConfig userDaoBeanDaoConfig;

    /**
     * Each DAO is built once in the constructor and shared by every caller of its getter.
     */
    private final BannerBeanDao bannerBeanDao;
    private final CommentDetailBeanDao commentDetailBeanDao;
    private final CommentImageBeanDao commentImageBeanDao;
    private final CommentTagsBeanDao commentTagsBeanDao;
    private final FindClassBeanDao findClassBeanDao;
    private final FindDaoBeanDao findDaoBeanDao;
    private final TuijianBeanDao tuijianBeanDao;
    private final FilesUrlDaoBeanDao filesUrlDaoBeanDao;
    private final FollowDaoBeanDao followDaoBeanDao;
    private final FriendDaoBeanDao friendDaoBeanDao;
    private final UserDaoBeanDao userDaoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map entry is cloned so that the identity scope set up on the next line belongs to
        // this session alone; initialising the shared entry directly would give every session from
        // the same DaoMaster one common cache.
        bannerBeanDaoConfig = daoConfigMap.get(BannerBeanDao.class).clone();
        // type selects the cache: IdentityScopeType.Session creates a cache keyed by id, and
        // IdentityScopeType.None creates none.
        bannerBeanDaoConfig.initIdentityScope(type);

        commentDetailBeanDaoConfig = daoConfigMap.get(CommentDetailBeanDao.class).clone();
        commentDetailBeanDaoConfig.initIdentityScope(type);

        commentImageBeanDaoConfig = daoConfigMap.get(CommentImageBeanDao.class).clone();
        commentImageBeanDaoConfig.initIdentityScope(type);

        commentTagsBeanDaoConfig = daoConfigMap.get(CommentTagsBeanDao.class).clone();
        commentTagsBeanDaoConfig.initIdentityScope(type);

        findClassBeanDaoConfig = daoConfigMap.get(FindClassBeanDao.class).clone();
        findClassBeanDaoConfig.initIdentityScope(type);

        findDaoBeanDaoConfig = daoConfigMap.get(FindDaoBeanDao.class).clone();
        findDaoBeanDaoConfig.initIdentityScope(type);

        tuijianBeanDaoConfig = daoConfigMap.get(TuijianBeanDao.class).clone();
        tuijianBeanDaoConfig.initIdentityScope(type);

        filesUrlDaoBeanDaoConfig = daoConfigMap.get(FilesUrlDaoBeanDao.class).clone();
        filesUrlDaoBeanDaoConfig.initIdentityScope(type);

        followDaoBeanDaoConfig = daoConfigMap.get(FollowDaoBeanDao.class).clone();
        followDaoBeanDaoConfig.initIdentityScope(type);

        friendDaoBeanDaoConfig = daoConfigMap.get(FriendDaoBeanDao.class).clone();
        friendDaoBeanDaoConfig.initIdentityScope(type);

        userDaoBeanDaoConfig = daoConfigMap.get(UserDaoBeanDao.class).clone();
        userDaoBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is initialised, because each constructor takes
        // its config; passing this lets each DAO reach back to the session.
        bannerBeanDao = new BannerBeanDao(bannerBeanDaoConfig, this);
        commentDetailBeanDao = new CommentDetailBeanDao(commentDetailBeanDaoConfig, this);
        commentImageBeanDao = new CommentImageBeanDao(commentImageBeanDaoConfig, this);
        commentTagsBeanDao = new CommentTagsBeanDao(commentTagsBeanDaoConfig, this);
        findClassBeanDao = new FindClassBeanDao(findClassBeanDaoConfig, this);
        findDaoBeanDao = new FindDaoBeanDao(findDaoBeanDaoConfig, this);
        tuijianBeanDao = new TuijianBeanDao(tuijianBeanDaoConfig, this);
        filesUrlDaoBeanDao = new FilesUrlDaoBeanDao(filesUrlDaoBeanDaoConfig, this);
        followDaoBeanDao = new FollowDaoBeanDao(followDaoBeanDaoConfig, this);
        friendDaoBeanDao = new FriendDaoBeanDao(friendDaoBeanDaoConfig, this);
        userDaoBeanDao = new UserDaoBeanDao(userDaoBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the base class's generic methods, such as
        // insert(entity) or load(Class, key), pick the right table; an entity class left
        // unregistered has no DAO to route to.
        registerDao(BannerBean.class, bannerBeanDao);
        registerDao(CommentDetailBean.class, commentDetailBeanDao);
        registerDao(CommentImageBean.class, commentImageBeanDao);
        registerDao(CommentTagsBean.class, commentTagsBeanDao);
        registerDao(FindClassBean.class, findClassBeanDao);
        registerDao(FindDaoBean.class, findDaoBeanDao);
        registerDao(TuijianBean.class, tuijianBeanDao);
        registerDao(FilesUrlDaoBean.class, filesUrlDaoBeanDao);
        registerDao(FollowDaoBean.class, followDaoBeanDao);
        registerDao(FriendDaoBean.class, friendDaoBeanDao);
        registerDao(UserDaoBean.class, userDaoBeanDao);
    }
    
    public void clear() {
        // Empties the caches only: database rows are untouched, and objects already handed out are
        // left alone, but later loads build new instances from the database.
        bannerBeanDaoConfig.clearIdentityScope();
        commentDetailBeanDaoConfig.clearIdentityScope();
        commentImageBeanDaoConfig.clearIdentityScope();
        commentTagsBeanDaoConfig.clearIdentityScope();
        findClassBeanDaoConfig.clearIdentityScope();
        findDaoBeanDaoConfig.clearIdentityScope();
        tuijianBeanDaoConfig.clearIdentityScope();
        filesUrlDaoBeanDaoConfig.clearIdentityScope();
        followDaoBeanDaoConfig.clearIdentityScope();
        friendDaoBeanDaoConfig.clearIdentityScope();
        userDaoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor, never a new one.
     */
    public BannerBeanDao getBannerBeanDao() {
        return bannerBeanDao;
    }

    public CommentDetailBeanDao getCommentDetailBeanDao() {
        return commentDetailBeanDao;
    }

    public CommentImageBeanDao getCommentImageBeanDao() {
        return commentImageBeanDao;
    }

    public CommentTagsBeanDao getCommentTagsBeanDao() {
        return commentTagsBeanDao;
    }

    public FindClassBeanDao getFindClassBeanDao() {
        return findClassBeanDao;
    }

    public FindDaoBeanDao getFindDaoBeanDao() {
        return findDaoBeanDao;
    }

    public TuijianBeanDao getTuijianBeanDao() {
        return tuijianBeanDao;
    }

    public FilesUrlDaoBeanDao getFilesUrlDaoBeanDao() {
        return filesUrlDaoBeanDao;
    }

    public FollowDaoBeanDao getFollowDaoBeanDao() {
        return followDaoBeanDao;
    }

    public FriendDaoBeanDao getFriendDaoBeanDao() {
        return friendDaoBeanDao;
    }

    public UserDaoBeanDao getUserDaoBeanDao() {
        return userDaoBeanDao;
    }

}
