SELECT f.id AS fornecedor,
       IFNULL(f.nome, '') AS nome,
       IFNULL(SUM(CASE WHEN v.usuario = '[doador]' THEN v.valor END), 0) AS saldo,
       IFNULL(SUM(CASE WHEN v.usuario = TRIM('[recebedor]') AND v.doador = '[doador]' THEN v.valor END), 0) AS transferido
FROM fornecedor f
LEFT JOIN verba_hierarquia v ON v.fornecedor = f.id
GROUP BY f.id
ORDER BY nome
