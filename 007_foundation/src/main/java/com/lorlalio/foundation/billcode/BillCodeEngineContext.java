/*
 * Registry that the bill code engine consults for each rule element and serial generator. One
 * instance is built when the class loads; its constructor registers a processor for each element
 * type and the pure-digital serial generator. After that, callers only look them up by type
 * string.
 */
package com.lorlalio.foundation.billcode;

import com.lorlalio.foundation.billcode.elemproc.impl.BillAttrElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.impl.ConstElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.impl.RandomElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.impl.SNElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.impl.SysDateElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.itf.IElemProcessor;
import com.lorlalio.foundation.billcode.model.IBillCodeElemVO;
import com.lorlalio.foundation.billcode.sngenerator.ISNGenerator;
import com.lorlalio.foundation.billcode.sngenerator.impl.PureDigitalSNGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * 编码引擎上下文：按元素类型取元素处理器，按流水号生成器类型取流水号生成器
 */
public class BillCodeEngineContext {
    /**
     * Created eagerly when the class loads. Both maps are filled only in the constructor and only
     * read afterwards.
     */
    private static final BillCodeEngineContext instance = new BillCodeEngineContext();

    /**
     * Keyed by the element type number as a decimal string, so type 3 is found under "3", not
     * under any other spelling.
     */
    private final Map<String, IElemProcessor> elemProcessors = new HashMap<>();

    private final Map<String, ISNGenerator> snGenerators = new HashMap<>();

    private BillCodeEngineContext() {
        // Three BillAttrElemProcessor instances are registered, one for each of the time, text and
        // reference attribute types. If two processors reported the same type, the later one would
        // replace the earlier in the map.
        IElemProcessor[] processors = {new SNElemProcessor(), new ConstElemProcessor(), new SysDateElemProcessor(),
                new RandomElemProcessor(), new BillAttrElemProcessor(IBillCodeElemVO.TYPE_BILLBUSITIMEATTR),
                new BillAttrElemProcessor(IBillCodeElemVO.TYPE_BILLSTRINGATTR),
                new BillAttrElemProcessor(IBillCodeElemVO.TYPE_BILLENTITYATTR)};
        for (IElemProcessor processor : processors) {
            elemProcessors.put(String.valueOf(processor.getCanProcElemType()), processor);
        }
        ISNGenerator pureDigital = new PureDigitalSNGenerator();
        snGenerators.put(pureDigital.getSNGeneratorType(), pureDigital);
    }

    public static BillCodeEngineContext getInstance() {
        return instance;
    }

    /**
     * Returns null for a type that was never registered; here only the pure-digital generator's
     * type is registered.
     */
    public ISNGenerator getSNGeneratorImpl(String snGeneratorType) {
        return snGenerators.get(snGeneratorType);
    }

    /**
     * Returns null for an element type with no processor, so the caller must handle an unknown
     * type.
     */
    public IElemProcessor getElemProcessor(String elemType) {
        return elemProcessors.get(elemType);
    }
}
