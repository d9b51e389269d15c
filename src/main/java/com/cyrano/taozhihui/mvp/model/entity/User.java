package com.cyrano.taozhihui.mvp.model.entity;

import java.io.Serializable;

/**
 * A user of the /users list (UserService, CommonCache).
 */
public class User implements Serializable {
}
