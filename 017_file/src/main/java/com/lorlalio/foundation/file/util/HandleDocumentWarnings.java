/*
 * Aspose Words warning callback. warning stores every warning it receives.
 * printMissingFontDetails, called after the conversion, logs the warnings of the font-substitution
 * type.
 */
package com.lorlalio.foundation.file.util;

import com.aspose.words.IWarningCallback;
import com.aspose.words.WarningInfo;
import com.aspose.words.WarningType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收集Word转PDF时的警告，转换后记下缺失字体被替换的情况。
 */
public class HandleDocumentWarnings implements IWarningCallback {

    private static final Logger logger = LoggerFactory.getLogger(HandleDocumentWarnings.class);

    /**
     * The list grows for the life of the instance; nothing here clears it, so a reused instance
     * also reports earlier documents' warnings.
     */
    private final List<WarningInfo> warnings = new ArrayList<>();

    @Override
    public void warning(WarningInfo info) {
        warnings.add(info);
    }

    public void printMissingFontDetails() {
        for (WarningInfo info : warnings) {
            if (info.getWarningType() == WarningType.FONT_SUBSTITUTION) {
                logger.warn("字体替换：{}", info.getDescription());
            }
        }
    }
}
