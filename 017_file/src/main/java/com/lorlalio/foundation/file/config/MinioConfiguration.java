/*
 * Spring binds the minio.* properties onto these fields through the setters. minioClient builds
 * the client from endpoint, accessKey and secretKey alone, and bucketName, sizeLimit and
 * blackFileExt are only held here.
 */
package com.lorlalio.foundation.file.config;

import io.minio.MinioClient;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 文件服务的对象存储设置（前缀 minio）：MinIO（或任何 S3 兼容服务）的地址和密钥、存放附件的桶、
 * 单个文件的大小上限（字节）和不允许上传的扩展名（逗号分隔）；并由此建好 MinioClient。
 */
@Configuration
@ConfigurationProperties(prefix = "minio")
public class MinioConfiguration {

    // 服务地址，如 http://127.0.0.1:9000
    private String endpoint;
    private String accessKey;
    private String secretKey;
    // 存放附件的桶
    private String bucketName;
    // 单个文件的大小上限（字节）
    private Integer sizeLimit;
    // 不允许上传的扩展名，逗号分隔
    private String blackFileExt;

    /**
     * Registers a single MinioClient bean built from the bound values; properties missing under
     * the minio prefix reach the builder as null.
     */
    @Bean
    public MinioClient minioClient() {
        return MinioClient.builder().endpoint(endpoint).credentials(accessKey, secretKey).build();
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * An Integer count of bytes, so the largest limit it can express is 2147483647 bytes, just
     * under 2 GiB; it is null when unset.
     */
    public Integer getSizeLimit() {
        return sizeLimit;
    }

    public void setSizeLimit(Integer sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Raw comma-separated text such as exe,bat; it is not split here.
     */
    public String getBlackFileExt() {
        return blackFileExt;
    }

    public void setBlackFileExt(String blackFileExt) {
        this.blackFileExt = blackFileExt;
    }
}
