/*
 * Runs the Suraksha calculation in a V8 JavaScript runtime on a private background thread and
 * reports the outcome to the view. The constructor starts the thread through init, which creates
 * the runtime there. loadV8 turns the input into JSON, calls a script function and parses the JSON
 * reply into SurakshaOutputDO. destroy closes the runtime and stops the thread. All three post
 * their work to the same handler, so each step runs in the order it was posted, one at a time, and
 * every view callback from these tasks is made on that thread, not the main thread.
 */
package com.elleria.calc.traditional.suraksha.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.traditional.suraksha.model.SurakshaOutputDO;

public class SurakshaPresenter implements SurakshaContract.Presenter {
    private final SurakshaContract.View view;
    private final Application context;
    private V8 v8Runtime;
    private Handler handler;
    private HandlerThread handlerThread;
    public SurakshaPresenter(SurakshaContract.View view, Application context) {
        this.view = view;
        this.context=context;
        // The thread is only created here; it is started in init, and handler stays null until
        // init has run.
        handlerThread = new HandlerThread("MyHandlerThread");
        view.setPresenter(this);
        // Calling init from the constructor queues the runtime creation before any loadV8 or
        // destroy task can be posted.
        init();
    }
    @Override
    public void init() {
        view.showProgress(R.string.msg_prepar);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    v8Runtime = V8RuntimeInit.SavingSurakshav8(context);
                    view.dismissProgress();
                }catch(OutOfMemoryError e){
                    view.dismissProgress();
                    view.showMessage(context.getString(R.string.low_memory_msg));
                }
                catch(Exception e){
                    view.dismissProgress();
                    view.showMessage(null);
                }
            }
        });
    }

    @Override
    public void destroy() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // the runtime stays null when its initialisation failed
                if (v8Runtime != null) {
                    v8Runtime.close();
                }
                // Quitting is the last step of the task, after the runtime is closed, so no later
                // task uses a closed runtime on this thread.
                handlerThread.quit();
            }
        });
    }

    @Override
    public void loadV8(final ASIPInputDO inputDO) {
        view.showProgress(R.string.msg_prepar);
        handler.post(new Runnable() {
            @Override
            public void run() {
                String jsonInput= JsonBuilder.inputSavingSuraksha(inputDO);
                IpruLogger.Log("jsonInput",jsonInput);
                try{
                    // If init failed, v8Runtime is null here and the NullPointerException falls to
                    // the generic catch below, which shows a null message.
                    String jsonOutput = v8Runtime.executeJSFunction("SavingSurakshaOutPut",jsonInput).toString();
                    IpruLogger.Log("jsonOutput",jsonOutput);
                    if(!jsonOutput.isEmpty()){
                        Gson gson = new Gson();
                        SurakshaOutputDO  outputDO =  gson.fromJson(jsonOutput, SurakshaOutputDO.class);
                        // Only the first reported error is shown; the result is passed on only
                        // when the error list is empty.
                        if (outputDO.getErrors().size()>0) {
                            view.showMessage(outputDO.getErrors().get(0).getErrorMessage());
                        } else {
                            view.v8Result(outputDO);
                        }
                        view.dismissProgress();
                    }else{
                        view.dismissProgress();
                        view.showMessage(null);
                    }
                }catch(Exception e){
                    view.dismissProgress();
                    view.showMessage(null);
                }
            }
        });
    }
}
