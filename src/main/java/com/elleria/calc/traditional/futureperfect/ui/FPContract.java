/*
 * Declares the two sides of the calculator screen: the presenter loads, runs and releases the
 * calculation engine, and the view receives each result and builds the PDF.
 */
package com.elleria.calc.traditional.futureperfect.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.traditional.futureperfect.model.FPInputDO;
import com.elleria.calc.traditional.futureperfect.model.FPOutputDO;

public interface FPContract {
    interface Presenter {
        void init();

        void destroy();

        void loadV8(FPInputDO inputDO);
    }

    interface View  extends BaseView<Presenter> {
        void v8Result(FPOutputDO outputDO);
        void createPDF();
    }
}
