package com.belvelio.items;

import java.util.UUID;

import unnamed.bq;
import unnamed.up;
import unnamed.ur;

public class ItemHardDisk extends up {

    public ItemHardDisk(int id) {
        super(id);
    }

    /**
     * The disk's UUID lives in the stack's tag, so its files follow the stack from computer to
     * computer. A disk gets one at random on first use.
     */
    public static String getDiskUUID(ur stack) {
        if (stack.d == null) {
            stack.d = new bq();
        }
        String uuid = stack.d.i("DiskUUID");
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            stack.d.a("DiskUUID", uuid);
        }
        return uuid;
    }
}
