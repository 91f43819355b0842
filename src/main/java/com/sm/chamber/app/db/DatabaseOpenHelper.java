/*
 * Builds an xUtils database configuration from a name and a version. Write-ahead logging is
 * switched on each time the database opens, and the upgrade callback runs no migration.
 */
package com.sm.chamber.app.db;

import org.xutils.DbManager;

public class DatabaseOpenHelper {

    private DbManager.DaoConfig daoConfig = null;

    public DatabaseOpenHelper(String dbName, int dbVersion) {
        daoConfig = new DbManager.DaoConfig()
                .setDbName(dbName)
                .setDbVersion(dbVersion)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                });
    }

    /**
     * Returns the single config created in the constructor.
     */
    public DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }
}
