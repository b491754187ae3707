/*
 * Declares the two sides of a calculation screen: a presenter that prepares, runs and releases the
 * calculation, and a view that receives its output.
 */
package com.elleria.calc.traditional.pentionplan.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.traditional.pentionplan.model.GPPInputDO;
import com.elleria.calc.traditional.pentionplan.model.GPPOutputDO;

public interface GPPContract {
    interface Presenter{
        void init();

        void destroy();

        void loadV8(GPPInputDO inputDO);
    }

    interface View extends BaseView<Presenter>{
        void v8Result(GPPOutputDO outputDO);

        void createPDF();
    }
}
