/*
 * Application subclass that stores itself in a static field during onCreate, then runs TaskInit,
 * Bootstrap and the Scheduler in that order.
 */
package com.quavotro.ai.imagegenerator.managers;

import android.app.Application;
import android.content.Context;

import app.support.Attacher;

import app.task.TaskInit;

import app.boot.Bootstrap;

import app.schedule.Scheduler;

public class ContextManager extends Application {

    public static ContextManager instance;
    /**
     * instance is set only in onCreate, so calling this earlier throws NullPointerException.
     */
    public static Context getAppContext(){
        return instance.getApplicationContext();
    }

    public final void attachContext(Context base){
        super.attachBaseContext(base);
        Attacher.attach(this);
    }

    @Override
    public final void attachBaseContext(Context base){
        this.attachContext(base);
        // Attacher.attach runs twice per attach: once inside attachContext and once here.
        Attacher.attach(this);
    }

    @Override
    public final void onCreate(){
        super.onCreate();
        instance = this;
        TaskInit.init();
        Bootstrap.start(this);
        Scheduler.instance().start();
    }
}
