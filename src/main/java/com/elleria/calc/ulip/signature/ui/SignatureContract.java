/*
 * Pairs a view that receives the script result and can create a PDF with a presenter that prepares
 * the script runtime, runs it on input and releases it.
 */
package com.elleria.calc.ulip.signature.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.ulip.signature.model.SignatureInputDO;
import com.elleria.calc.ulip.signature.model.SignatureOutputDO;

public class SignatureContract {

    interface View extends BaseView<Presenter> {
        void v8Result(SignatureOutputDO outputDO);

        void createPDF();
    }

    interface Presenter {
        void initSignature();

        void loadV8(SignatureInputDO inputDO);

        void destroy();

    }
}
