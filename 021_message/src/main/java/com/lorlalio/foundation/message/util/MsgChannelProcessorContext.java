/*
 * Keeps one lazily created context that reads an XML resource listing processor class names,
 * instantiates each by reflection, and keys the instances in a static map by the channel type each
 * one reports. The no-argument getInstance falls back to a default classpath resource, while
 * getInstance(path) does the loading under double-checked locking. Callers obtain the instance
 * first and then look up processors with getChannelProcessor. The map is filled before the context
 * is assigned, so publishing the context also publishes a ready map.
 */
package com.lorlalio.foundation.message.util;

import com.lorlalio.foundation.message.dispatch.IMsgSendChannelProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.ResourceLoader;

/**
 * 消息渠道处理器上下文。
 */
public class MsgChannelProcessorContext{
    private static Logger logger = LoggerFactory.getLogger(MsgChannelProcessorContext.class);

    /**
     * volatile lets the unsynchronized null checks in getInstance see a fully constructed
     * instance.
     */
    private static volatile MsgChannelProcessorContext context = null;

    /**
     * Filled by initChannelProcessorsImp, keyed by each processor's getChannelType().
     */
    private static Map<String, IMsgSendChannelProcessor> processors;

    public static MsgChannelProcessorContext getInstance(){
        if(null == context){
            //加载默认配置文件
            context = getInstance("classpath:/messageChannelProcessor.xml");
        }
        return context;
    }

    public static MsgChannelProcessorContext getInstance(String xmlPath){
        if( null == context) {
            if (StringUtils.isNotBlank(xmlPath)) {
                try {
                    synchronized (MsgChannelProcessorContext.class) {
                        // Second check inside the lock: another thread may have finished loading
                        // while this one waited.
                        if (null != context) { return context; }
                        ResourceLoader resourceLoader = new DefaultResourceLoader();
                        XMLConfiguration configuration = new XMLConfiguration();
                        // try-with-resources closes the stream once the XML has been parsed.
                        try (InputStream inputStream = resourceLoader.getResource(xmlPath).getInputStream()) {
                            configuration.load(inputStream);
                        }
                        //获取用户在xml配置进来的channelProcessor实现类名称
                        List<Object> processorNameList= configuration.getList("channelProcessors.processor");
                        initChannelProcessorsImp(processorNameList);
                        // Assigned only after processors is built, so a non-null context means the
                        // map is ready.
                        context = new MsgChannelProcessorContext();
                    }
                } catch (ConfigurationException configurationException) {
                    logger.error("初始化渠道消息发送处理器异常，",configurationException);
                } catch (IOException ioException) {
                    logger.error("初始化渠道消息发送处理器异常，",ioException);
                }
            }else{
                //加载系统配置的处理器实现
                context = getInstance();
            }
        }
        return context;
    }

    private static void initChannelProcessorsImp(List<Object> processorNameList) {
        // Replaces the map outright; a null or empty name list leaves it empty.
        processors = new HashMap<>();
        if(CollectionUtils.isNotEmpty(processorNameList)){
            for(Object procssorName : processorNameList){
                IMsgSendChannelProcessor processor = (IMsgSendChannelProcessor) getInstanceByQualifiedName(procssorName.toString());
                if(null == processor){
                    logger.error("获取名称为-[{}]的渠道消息处理器实例失败！",procssorName.toString());
                    continue;
                }else{
                    // If two processors report the same channel type, the later one in the list
                    // replaces the earlier one.
                    processors.put(processor.getChannelType(),processor);
                }
            }
        }
    }

    public static Object getInstanceByQualifiedName(String qualifiedName){
        Object instance = null;
        if(StringUtils.isNotBlank(qualifiedName)){
            try {
                // Needs a public no-argument constructor; any failure, such as a class that cannot
                // be found, is logged and null is returned.
                instance =  Class.forName(qualifiedName).newInstance();
            }catch (Exception e){
                logger.error("获取名称为-[{}]的渠道消息处理器实例异常，",qualifiedName,e);
                e.printStackTrace();
            }
        }
       return instance;
    }

    /**
     * 根据渠道类型，获取对应的处理器实例
     */
    public IMsgSendChannelProcessor getChannelProcessor(String channelType){
        // Returns null for a channel type that no processor registered.
        return processors.get(channelType);
    }

}
