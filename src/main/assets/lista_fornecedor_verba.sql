SELECT v.fornecedor AS fornecedor,
       IFNULL(f.nome, '') AS nome,
       SUM(CASE WHEN v.usuario = '[doador]' THEN v.valor ELSE 0 END) AS saldo,
       SUM(CASE WHEN v.usuario = TRIM('[recebedor]') AND v.doador = '[doador]' THEN v.valor ELSE 0 END) AS transferido
FROM verba_hierarquia v
LEFT JOIN fornecedor f ON f.id = v.fornecedor
WHERE v.usuario = '[doador]' OR v.doador = '[doador]'
GROUP BY v.fornecedor
ORDER BY nome
