/*
 * Lazily builds one process-wide database stack: an open helper on the "dradetor_driver" file, its
 * writable database, an AppDaoMaster and a single DaoSession. getInstance uses double-checked
 * locking on a volatile field, so the stack is built at most once. getDao then fetches DAOs from
 * that shared session by reflection.
 */
package com.dradetor.eunkecity4driver.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dradetor.eunkecitylib.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DaoFactory {
    private static final String TAG = "DaoFactory";
    private SQLiteDatabase database = null;
    private DaoOpenHelper helper = null;
    private AppDaoMaster master = null;
    private DaoSession session = null;

    /**
     * volatile makes sure a thread that reads a non-null instance also sees the fully built
     * factory.
     */
    private static volatile DaoFactory instance = null;
    private static final byte[] lock = new byte[0];

    public static DaoFactory getInstance(Context context) {
        DaoFactory result = instance;
        if (result == null) {
            synchronized (lock) {
                result = instance;
                if (result == null) {
                    instance = result = new DaoFactory(context);
                }
            }
        }
        return result;
    }

    private DaoFactory(Context context) {
        // The application context is used so that the long-lived helper is not tied to the
        // caller's context.
        Context contextApp = context.getApplicationContext();
        helper = new DaoOpenHelper(contextApp, "dradetor_driver", null);
        // Opening the writable database here runs onCreate or onUpgrade before any DAO is handed
        // out.
        database = helper.getWritableDatabase();
        master = new AppDaoMaster(database);
        session = master.createSession();
    }

    /**
     * 根据dao的clazz 获取dao
     * 使用DaoSession 的 "get" + 类名() 方法
     */
    public <T> T getDao(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        String clazzSimpleName = clazz.getSimpleName();
        if (TextUtils.isEmpty(clazzSimpleName)) {
            return null;
        }

        // Example: HistoryPoiDao.class gives "getHistoryPoiDao", which must be a no-argument
        // method declared on DaoSession itself; any lookup or invocation failure is logged and
        // null is returned.
        String name = "get" + clazzSimpleName;
        try {
            Method method = DaoSession.class.getDeclaredMethod(name);
            if (method != null) {
                Object noteDao = method.invoke(session);
                return (T) noteDao;
            }

        } catch (NoSuchMethodException e) {
            logError(e.getMessage());
        } catch (IllegalArgumentException e) {
            logError(e.getMessage());
        } catch (IllegalAccessException e) {
            logError(e.getMessage());
        } catch (InvocationTargetException e) {
            logError(e.getMessage());
        } catch (ClassCastException e) {
            logError(e.getMessage());
        }
        return null;
    }

    private void logError(String err) {
        Logger.logTagged(TAG, err);
    }
}
