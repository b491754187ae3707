/*
 * Runs a calculation in a V8 JavaScript runtime on a single background HandlerThread and reports
 * progress, messages and results back to the view. The constructor registers this presenter with
 * the view and calls init, which creates the runtime on that thread. loadV8 and destroy post their
 * work to the same thread's queue, so it runs in posting order after initialisation, and the
 * runtime is only used from that thread.
 */
package com.elleria.calc.traditional.pentionplan.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.pentionplan.model.GPPInputDO;
import com.elleria.calc.traditional.pentionplan.model.GPPOutputDO;

public class GPPPresenter implements GPPContract.Presenter {
    private final GPPContract.View view;
    private V8 v8Runtime;
    private final Application context;
    private HandlerThread handlerThread;
    private Handler handler;

    public GPPPresenter(GPPContract.View view, Application context) {
        this.view = view;
        this.context = context;
        // The thread is created here but only started in init, so the handler exists once the
        // constructor returns.
        handlerThread=new HandlerThread("MyHandlerThread");
        this.view.setPresenter(this);
        init();
    }

    @Override
    public void init() {
        view.showProgress(R.string.msg_prepar);
        handlerThread.start();
        // getLooper waits until the started thread has its looper, so Runnables posted to this
        // handler run on the background thread.
        handler=new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    v8Runtime= V8RuntimeInit.GPPv8(context);
                        view.dismissProgress();
                } catch (OutOfMemoryError ex) {
                    view.dismissProgress();
                    view.showMessage(context.getString(R.string.low_memory_msg));
                }catch (Exception e){
                    view.dismissProgress();
                    // Any other failure leaves v8Runtime null and shows a message with no text.
                    view.showMessage(null);
                }

            }
        });

    }

    @Override
    public void destroy() {
        handler.post(new Runnable() {
            public void run() {
                // the runtime is missing if initialisation failed
                if (v8Runtime != null) {
                    v8Runtime.close();
                }
                // Because quit runs after close, the runtime is released on the thread that
                // created it.
                handlerThread.quit();
            }
        });
    }

    @Override
    public void loadV8(final GPPInputDO inputDO) {

        view.showProgress(R.string.msg_prepar);
        handler.post(new Runnable() {
            public void run() {
                String jsonInput = JsonBuilder.inputGPP(inputDO);
                IpruLogger.Log("jsonInput",jsonInput);
                try {
                    // Calls the runtime's GPAOutput function with the JSON text as its argument
                    // and turns the returned value into a string.
                    String jsonOutput=v8Runtime.executeJSFunction("GPAOutput", jsonInput).toString();
                    IpruLogger.Log("jsonOutput",jsonOutput);
                    if(!jsonOutput.isEmpty()) {
                        GPPOutputDO out = (new Gson()).fromJson(jsonOutput, GPPOutputDO.class);
                        // When errors are present, only the first message is shown and no result
                        // is delivered.
                        if(out.getErrors().size()>0){
                            view.showMessage(out.getErrors().get(0).getErrorMessage());
                        }else {
                            view.v8Result(out);
                        }
                        view.dismissProgress();
                    }else {
                        view.dismissProgress();
                        view.showMessage(null);
                    }


                }catch (Exception e){
                    view.dismissProgress();
                    view.showMessage(null);
                }

            }
        });
    }
}
