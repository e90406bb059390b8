/*
 * Reads attachment objects from the MinIO bucket named in MinioConfiguration, and exposes the
 * framework's extension helper under this class's name.
 */
package com.lorlalio.foundation.file.util;

import com.lorlalio.foundation.file.config.MinioConfiguration;

import io.minio.GetObjectArgs;
import io.minio.MinioClient;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 从对象存储读取文件。
 */
@Component
public class FileUtils {

    private static final Logger logger = LoggerFactory.getLogger(FileUtils.class);

    @Autowired
    private MinioClient minioClient;

    @Autowired
    private MinioConfiguration minioConfiguration;

    /** 文件扩展名（小写），同框架的 FileUtils.getFileExt */
    public static String getFileExt(String fileName, boolean withDot) {
        // Static and delegating, so it works without the Spring bean and behaves exactly as the
        // framework method.
        return com.lorlalio.framework.core.util.FileUtils.getFileExt(fileName, withDot);
    }

    /**
     * 附件桶中名为 objectName 的对象的内容，调用方读完后关闭；对象不存在或读取失败时为 null。
     */
    public InputStream downloadFileByKeyName(String objectName) {
        // Any failure, a missing object included, is logged at info level and turned into null, so
        // callers check for null rather than catch.
        try {
            return minioClient.getObject(GetObjectArgs.builder().bucket(minioConfiguration.getBucketName())
                    .object(objectName).build());
        } catch (Exception e) {
            // Only the message is logged, not the stack trace.
            logger.info("文件{}下载失败：{}", objectName, e.getMessage());
            return null;
        }
    }
}
