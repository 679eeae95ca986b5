package com.cyrorel.os;

/**
 * The engine of com.cyrorel.os2 under this package's name: both getEngine() give the one
 * shared instance.
 */
public class MyEngine extends com.cyrorel.os2.MyEngine {

    public static MyEngine getEngine() {
        if (!(engine instanceof MyEngine)) {
            MyEngine myEngine = new MyEngine();
            if (engine != null) {
                myEngine.setContext(engine.getContext());
            }
            engine = myEngine;
        }
        return (MyEngine) engine;
    }
}
