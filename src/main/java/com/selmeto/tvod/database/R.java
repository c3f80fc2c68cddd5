package com.selmeto.tvod.database;

public final class R {
    private R() {
    }
}
