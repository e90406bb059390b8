/*
 * Runs every service of the platform in one Spring Boot process, scanning all of com.lorlalio for
 * components, MyBatis mappers and Feign clients. Beans are named by fully qualified class name, so
 * same-named classes of different services get distinct beans. The static SERVICES table maps a
 * package segment under com.lorlalio.foundation to a service name, and configurePathMatch turns it
 * into one URL prefix for each distinct service. The remaining beans set MySQL pagination, the
 * default circuit breaker of service clients and the data query pool; both executors pass each
 * task through InvocationInfoProxy.wrap before it leaves the submitting thread.
 */
package com.lorlalio.platform;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.lorlalio.foundation.metadata.util.TaskExecutorDecorator;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import io.github.resilience4j.circuitbreaker.CircuitBreakerConfig;
import io.github.resilience4j.timelimiter.TimeLimiterConfig;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.circuitbreaker.resilience4j.Resilience4JCircuitBreakerFactory;
import org.springframework.cloud.circuitbreaker.resilience4j.Resilience4JConfigBuilder;
import org.springframework.cloud.client.circuitbreaker.Customizer;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.core.task.support.ExecutorServiceAdapter;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.util.ClassUtils;
import org.springframework.web.servlet.config.annotation.PathMatchConfigurer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Starts all services of the platform as one program. Each controller answers under the prefix of
 * the service that hosts it, chosen by its package.
 */
@SpringBootApplication
@ComponentScan(basePackages = "com.lorlalio", nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan(basePackages = "com.lorlalio", annotationClass = Mapper.class, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@EnableFeignClients(basePackages = "com.lorlalio")
@EnableAsync
public class EjcApplication implements WebMvcConfigurer {

    /** Package under com.lorlalio.foundation, and the service whose routes it serves. */
    static final Map<String, String> SERVICES = new LinkedHashMap<>();

    static {
        // Keys are matched as whole package segments, because the predicate requires a dot after
        // the key: "bill" takes com.lorlalio.foundation.bill.x but not
        // com.lorlalio.foundation.billcode.x. The LinkedHashMap keeps insertion order, so prefixes
        // are registered in the order each service first appears, ejc-support-web first.
        for (String p : new String[]{"support", "supplier", "billcode", "bill", "dataModel", "init", "temporaryStorage", "util"}) {
            SERVICES.put(p, "ejc-support-web");
        }
        for (String p : new String[]{"share", "supplierChange", "bulidMaterialMdm", "mdm"}) {
            SERVICES.put(p, "ejc-share-web");
        }
        // A service may own several keys, as ejc-metadata-web does here with metadata and
        // generate; configurePathMatch relies on this and folds them into one predicate.
        SERVICES.put("metadata", "ejc-metadata-web");
        SERVICES.put("generate", "ejc-metadata-web");
        SERVICES.put("print", "ejc-print-web");
        SERVICES.put("report", "ejc-report-web");
        SERVICES.put("chat", "ejc-report-web");
        SERVICES.put("file", "ejc-file-web");
        SERVICES.put("message", "ejc-message-web");
        SERVICES.put("oms", "ejc-oms-web");
        SERVICES.put("ai", "ejc-ai-web");
        SERVICES.put("cfs", "ejc-cfs-web");
        SERVICES.put("cust", "ejc-cfs-web");
        SERVICES.put("analyticdatas", "ejc-analyticdatas-web");
        for (String p : new String[]{"honouragreement", "incontract", "plan", "portal", "disclosure"}) {
            SERVICES.put(p, "ejc-incontract-web");
        }
        for (String p : new String[]{"bpm", "bean", "mapper", "service", "utils", "vo"}) {
            SERVICES.put(p, "ejc-bpm-web");
        }
    }

    /**
     * All routing, scanning and beans come from the annotations on this class, so running it
     * starts every listed service at once.
     */
    public static void main(String[] args) {
        SpringApplication.run(EjcApplication.class, args);
    }

    /**
     * Example: a controller in com.lorlalio.foundation.chat.web gives
     * "com.lorlalio.foundation.chat.web.", which starts with "com.lorlalio.foundation.chat.", so
     * its mappings sit under /ejc-report-web. A controller whose package matches no key gets no
     * prefix.
     */
    @Override
    public void configurePathMatch(PathMatchConfigurer configurer) {
        // one predicate a service: a second prefix of the same service would replace the first
        new LinkedHashSet<>(SERVICES.values()).forEach(service -> configurer.addPathPrefix("/" + service, type -> {
            // Appending "." to the package lets a class placed directly in
            // com.lorlalio.foundation.<key> match as well, since its name plus the dot equals the
            // tested prefix.
            String name = ClassUtils.getPackageName(type);
            return SERVICES.entrySet().stream().anyMatch(e -> e.getValue().equals(service)
                    && (name + ".").startsWith("com.lorlalio.foundation." + e.getKey() + "."));
        }));
    }

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        // MyBatis-Plus paged queries are only rewritten with a MySQL limit clause when this
        // pagination interceptor is registered.
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
        return interceptor;
    }

    /**
     * A service client falls back when its call fails, not when it takes more than a second; the
     * call runs on the breaker's own thread, which takes on the caller of the thread that made it.
     */
    @Bean
    public Customizer<Resilience4JCircuitBreakerFactory> serviceClientBreakers() {
        // One unbounded cached pool is shared by every breaker the factory makes; idle threads are
        // reused and new ones are created on demand.
        ExecutorService calls = Executors.newCachedThreadPool();
        return factory -> {
            // ExecutorServiceAdapter turns the lambda executor into the ExecutorService the
            // factory needs. wrap is called as the task is submitted, so it captures the calling
            // thread's invocation info.
            factory.configureExecutorService(new ExecutorServiceAdapter(task -> calls.execute(InvocationInfoProxy.wrap(task))));
            // Applies to every breaker id with no configuration of its own: default breaker
            // thresholds, and a time limit of 60 seconds before a call is cut off.
            factory.configureDefault(id -> new Resilience4JConfigBuilder(id)
                    .circuitBreakerConfig(CircuitBreakerConfig.ofDefaults())
                    .timeLimiterConfig(TimeLimiterConfig.custom().timeoutDuration(Duration.ofSeconds(60)).build())
                    .build());
        };
    }

    /** The pool of the metadata service's data queries, which keep the request and the caller they came with. */
    @Bean("dataQueryTaskExecutor")
    public ThreadPoolTaskExecutor dataQueryTaskExecutor() {
        // Only the core size is set, so the queue stays at ThreadPoolTaskExecutor's unbounded
        // default and the pool never grows past 4 threads; extra queries wait in the queue.
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(4);
        executor.setThreadNamePrefix("data-query-");
        // wrap runs first and TaskExecutorDecorator decorates its result, so the decorator's
        // wrapper is the outer one when the task runs.
        executor.setTaskDecorator(task -> new TaskExecutorDecorator().decorate(InvocationInfoProxy.wrap(task)));
        return executor;
    }
}
