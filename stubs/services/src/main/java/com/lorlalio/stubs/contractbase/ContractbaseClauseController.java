/*
 * Stand-in for ejc-contractbase-web, the contract base service that the print service asks for
 * the clauses of a contract category. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.contractbase;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The clause settings held in {@code stubs/contractbase.json}; a category without clauses gives an
 * empty list.
 */
@RestController
@Profile("stubs")
public class ContractbaseClauseController {

    private final List<Map<String, Object>> clauses;

    public ContractbaseClauseController() throws IOException {
        try (InputStream in = new ClassPathResource("stubs/contractbase.json").getInputStream()) {
            clauses = new ObjectMapper().readValue(in, new TypeReference<Map<String, List<Map<String, Object>>>>() {
            }).get("clauses");
        }
    }

    @GetMapping("/ejc-contractbase-web/api/clauseSetting/getListByCategoryId")
    public CommonResponse<List<Map<String, Object>>> getListByCategoryId(@RequestParam("categoryId") String categoryId) {
        return CommonResponse.success(clauses.stream().filter(c -> categoryId.equals(String.valueOf(c.get("categoryId"))))
                .collect(Collectors.toList()));
    }
}
