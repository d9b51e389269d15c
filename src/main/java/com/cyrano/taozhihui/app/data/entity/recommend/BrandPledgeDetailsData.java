/*
 * Holds a status, a message and one Pledge record in public fields, all Serializable and without
 * behavior.
 */
package com.cyrano.taozhihui.app.data.entity.recommend;

import java.io.Serializable;

public class BrandPledgeDetailsData implements Serializable {

    public int status;

    public String msg;

    /**
     * Pledge is a non-static inner class, so it needs an enclosing instance to be created, and
     * serializing a Pledge also writes that enclosing object.
     */
    public class Pledge implements Serializable {

        public String id;

        public String type;

        public String name;

        public String status;

        public String logo;

        public String desc;

        public String defaultLogo;

    }


    public Pledge data;


}
