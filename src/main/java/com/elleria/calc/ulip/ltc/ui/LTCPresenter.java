/*
 * Runs the LTC calculation on a single background thread that owns the V8 runtime. The constructor
 * creates the thread, registers itself with the view and calls initLTC, which starts the thread
 * and posts runtime creation to it. loadV8 and destroy post to the same queue, so they run
 * strictly after runtime creation, in the order they were called. The view's progress and message
 * calls close each step: a result goes to v8Result, and any failure goes to showMessage.
 */
package com.elleria.calc.ulip.ltc.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.ulip.ltc.model.LTCInputDO;
import com.elleria.calc.ulip.ltc.model.LTCOutputDO;

public class LTCPresenter implements LTCContract.Presenter {


    private final LTCContract.View view;
    private final Application context;
    /**
     * Created, used and closed only inside tasks on handlerThread; stays null if creation failed.
     */
    private V8 v8Runtime;
    private HandlerThread handlerThread;
    /**
     * Bound to handlerThread's looper in initLTC; loadV8 and destroy need it to be set.
     */
    private Handler handler;

    public LTCPresenter(
            LTCContract.View view, Application context) {
        this.view = view;
        this.context = context;
        handlerThread = new HandlerThread("MyHandlerThread");
        view.setPresenter(this);
        initLTC();
    }

    @Override
    public void initLTC() {
        view.showProgress(R.string.msg_prepar);
        // Must run once per presenter, because a HandlerThread cannot be started twice; getLooper
        // below waits until the thread has a looper.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    v8Runtime = V8RuntimeInit.ltcV8(context);
                    view.dismissProgress();
                } catch (OutOfMemoryError e) {
                    view.dismissProgress();
                    view.showMessage(context.getString(R.string.low_memory_msg));

                } catch (Exception e) {
                    view.dismissProgress();
                    view.showMessage(null);
                }

            }
        });
    }

    @Override
    public void destroy() {
        // Posting to the same queue makes close run after any calculation already queued by
        // loadV8. The thread quits only after the runtime, if it was created, is closed on it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (v8Runtime != null) v8Runtime.close();
                handlerThread.quit();
            }
        });
    }

    @Override
    public void loadV8(final LTCInputDO inputDO) {
        view.showProgress(R.string.msg_prepar);
        // Queued behind initLTC's task, so v8Runtime has been assigned by then; if creation failed
        // it is null, and the resulting exception shows the generic message.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String jsonInput = JsonBuilder.inputLTC(inputDO);
                IpruLogger.Log("jsonInput", jsonInput);
                try {
                    Object jsonOutput = v8Runtime.executeJSFunction("EBIOutput", jsonInput);
                    IpruLogger.Log("jsonOutput", jsonOutput.toString());
                    if (!jsonOutput.toString().isEmpty()) {
                        LTCOutputDO ltcOutputDO = new Gson().fromJson(jsonOutput.toString(), LTCOutputDO.class);
                        // A non-empty errors list wins over any result: only the first error's
                        // text is shown.
                        if (ltcOutputDO.getErrors().size() > 0) {
                            view.dismissProgress();
                            view.showMessage(ltcOutputDO.getErrors().get(0).getErrorMessage());
                        } else {
                            view.dismissProgress();
                            view.v8Result(ltcOutputDO);
                        }
                    } else {
                        view.dismissProgress();
                        view.showMessage(null);
                    }
                } catch (Exception e) {
                    view.dismissProgress();
                    view.showMessage(null);
                }
            }
        });
    }

}
